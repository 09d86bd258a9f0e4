// Stand-in for the work manager runtime: one per process, holding a map of work records by id.
package workruntime;

import android.content.Context;

import java.util.HashMap;

public final class WorkRuntime {

    private static WorkRuntime instance;

    public final Database database = new Database();

    /**
     * The context is ignored; WorkManager instead throws IllegalStateException if uninitialized
     * and no configuration provider exists.
     */
    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime();
        }
        return instance;
    }

    public static final class Database {
        private final WorkRecords records = new WorkRecords();

        public WorkRecords workRecords() {
            return records;
        }
    }

    public static final class WorkRecords {
        private final HashMap<String, Object> byId = new HashMap<>();

        public synchronized Object findById(String id) {
            return byId.get(id);
        }

        public synchronized void insert(String id, Object record) {
            byId.put(id, record);
        }
    }
}
