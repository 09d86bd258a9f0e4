package history;

import android.content.Context;
import android.content.SharedPreferences;

import com.belromex.autodafe.AutodafeBridge;

import java.util.ArrayList;

/**
 * The searched hosts, kept in their own preferences file under keys "0".."n-1" and a count key.
 * The kind picks the file, as other stores of this shape do.
 */
public class HistoryStore {

    public final Object items = new ArrayList<String>();
    public final Object preferences;
    public final Object countKey = "count";

    public HistoryStore(final int kind) {
        final SharedPreferences prefs = AutodafeBridge.instance().getSharedPreferences("history" + kind, Context.MODE_PRIVATE);
        preferences = prefs;
        final int count = prefs.getInt((String) countKey, 0);
        for (int index = 0; index < count; index++) {
            final String host = prefs.getString(Integer.toString(index), null);
            if (host != null) {
                ((ArrayList<String>) items).add(host);
            }
        }
    }
}
