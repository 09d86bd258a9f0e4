/*
 * Starts a trace with the trimmed query when the search view submits, and leaves text changes
 * during typing to the default handling.
 */
package search;

import androidx.appcompat.widget.SearchView;

import com.belromex.intrace.ui.MainActivity;

/**
 * The host typed in the search view (kind 29) is traced on submit.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final MainActivity activity;
    public final int kind;

    public SearchQueryListener(final MainActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        activity.startTrace(query.trim());
        // Returning true marks the submit as handled, so the SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // false lets the SearchView handle each text change itself.
        return false;
    }
}
