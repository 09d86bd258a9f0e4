// Stand-in for AppCompat's SearchView: a search plate holding the query text field; submitting the
// field's text calls the query listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.belromex.intrace.R;

public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnSuggestionListener {
        boolean onSuggestionSelect(int position);

        boolean onSuggestionClick(int position);
    }

    private final AutoCompleteTextView text;
    private OnQueryTextListener queryListener;
    private OnSuggestionListener suggestionListener;

    public SearchView(final Context context) {
        super(context);
        final LinearLayout plate = new LinearLayout(context);
        plate.setId(R.id.search_plate);
        text = new AutoCompleteTextView(context);
        text.setId(R.id.search_src_text);
        text.setSingleLine(true);
        text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        text.setOnEditorActionListener((view, actionId, event) -> submit());
        text.setOnItemClickListener((parent, view, position, id) -> {
            if (suggestionListener != null) {
                suggestionListener.onSuggestionClick(position);
            }
        });
        plate.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
        addView(plate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setQueryHint(final CharSequence hint) {
        text.setHint(hint);
    }

    /**
     * onQueryTextChange is never called here; AppCompat calls it on each text change.
     */
    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSuggestionListener(final OnSuggestionListener listener) {
        suggestionListener = listener;
    }

    public void setQuery(final CharSequence query, final boolean submit) {
        text.setText(query);
        if (submit) {
            submit();
        }
    }

    private boolean submit() {
        // Blank text is submitted too; AppCompat submits only non-blank queries.
        return queryListener != null && queryListener.onQueryTextSubmit(text.getText().toString());
    }
}
