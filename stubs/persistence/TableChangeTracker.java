/*
 * Imitates Room's invalidation tracker over a raw SQLiteDatabase; the nested wrappers hand
 * transactions, queries and updates straight to SQLite.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.emoji2.text.q_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Plain stand-in for a database invalidation tracker: rows of room_table_modification_log flagged
 * invalidated = 1 are read and cleared by TaskRunnable kind 6.
 */
public final class TableChangeTracker {

    public final Database database;
    public final AtomicBoolean refreshPending = new AtomicBoolean();
    public final HashMap<Object, Object> observers = new HashMap<>();
    public Statement clearStatement;

    public TableChangeTracker(Database database) {
        this.database = database;
    }

    /**
     * Creates the log table and the clearing statement on first use; false once the database is
     * closed.
     */
    public boolean ensureReady() {
        SQLiteDatabase db = database.db;
        if (!db.isOpen()) {
            return false;
        }
        if (clearStatement == null) {
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                    + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            clearStatement = new Statement(db.compileStatement(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"));
        }
        return true;
    }

    public static final class Database {
        public final SQLiteDatabase db;
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
        public final OpenHelper openHelper;
        public final boolean writeAheadLogging;

        public Database(SQLiteDatabase db) {
            this.db = db;
            this.openHelper = new OpenHelper(db);
            this.writeAheadLogging = db.isWriteAheadLoggingEnabled();
        }

        public Cursor query(q_2 query) {
            return db.rawQuery(query.getSql(), null);
        }
    }

    public static final class OpenHelper {
        private final WritableDatabase writable;

        public OpenHelper(SQLiteDatabase db) {
            this.writable = new WritableDatabase(db);
        }

        public WritableDatabase getWritableDatabase() {
            return writable;
        }
    }

    public static final class WritableDatabase {
        public final SQLiteDatabase delegate;

        public WritableDatabase(SQLiteDatabase delegate) {
            this.delegate = delegate;
        }

        public void beginTransaction() {
            delegate.beginTransaction();
        }

        public void setTransactionSuccessful() {
            delegate.setTransactionSuccessful();
        }

        public void endTransaction() {
            delegate.endTransaction();
        }
    }

    public static final class Statement {
        public final SQLiteStatement delegate;

        public Statement(SQLiteStatement delegate) {
            this.delegate = delegate;
        }

        /**
         * Returns the number of rows changed.
         */
        public int executeUpdate() {
            return delegate.executeUpdateDelete();
        }
    }
}
