/*
 * Confirms the clear-history dialog by emptying the in-memory history list, clearing its whole
 * SharedPreferences file and emptying the suggestion adapter.
 */
package screen;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.belromex.intrace.ui.MainActivity;

import java.util.ArrayList;

/**
 * "OK" of the clear-history question (kind 1): empties the history store and the suggestions.
 */
public final class ClearHistoryClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public ClearHistoryClickListener(final MainActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        ((ArrayList) activity.historyStore.items).clear();
        ((SharedPreferences) activity.historyStore.preferences).edit().clear().apply();
        activity.suggestionAdapter.clear();
        // Asks the suggestion list to redraw after clear, so it shows nothing.
        activity.suggestionAdapter.notifyDataSetChanged();
    }
}
