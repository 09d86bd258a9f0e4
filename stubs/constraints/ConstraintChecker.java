// Stand-in for the work manager constraint tracker: holds the work records it is given; ids listed as unmet fail.
package constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ConstraintChecker {

    public final Context context;
    public final Object taskExecutor;
    public final Object callback;
    public final List<Object> records = new ArrayList<>();
    public static final HashSet<String> UNMET_IDS = new HashSet<>();

    public ConstraintChecker(Context context, Object taskExecutor, Object callback) {
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.callback = callback;
    }

    public void replace(List<Object> workRecords) {
        records.clear();
        records.addAll(workRecords);
    }

    public boolean areAllMet(String workId) {
        synchronized (UNMET_IDS) {
            return !UNMET_IDS.contains(workId);
        }
    }
}
