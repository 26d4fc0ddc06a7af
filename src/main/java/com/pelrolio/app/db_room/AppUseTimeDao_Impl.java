/*
 * Runs each AppUseTimeDao query against the RoomDatabase it is given. The constructor prepares one
 * insert adapter and four shared statements once. Each write method acquires its statement, binds
 * arguments in the order of the SQL placeholders, runs it inside a transaction, and releases the
 * statement in a finally block so it can be reused. The read method builds a fresh query, walks
 * the cursor and copies each row into a new AppUseTimeEntity.
 */
package com.pelrolio.app.db_room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppUseTimeDao_Impl implements AppUseTimeDao {
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement and how each entity field binds to it; used only by
    // insertAppUseTimeEntity.
    private final EntityInsertionAdapter __insertionAdapterOfAppUseTimeEntity;

    // Each shared statement is compiled once and handed out by acquire; the write method that
    // acquires it must release it after use.
    private final SharedSQLiteStatement __preparedStmtOfUpdateUseTimeRecord;

    private final SharedSQLiteStatement __preparedStmtOfUpdateErrorRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecord;

    public AppUseTimeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The table's primary key is startDate alone, so inserting an entity whose startDate
        // already exists replaces that row, even when its uid differs.
        this.__insertionAdapterOfAppUseTimeEntity = new EntityInsertionAdapter<AppUseTimeEntity>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppUseTimeEntity`(`startDate`,`endDate`,`duration`,`uid`,`errorCount`,`spare1`,`spare2`,`spare3`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column order of the insert: startDate 1,
            // endDate 2, duration 3, uid 4, errorCount 5, spare1 to spare3 at 6 to 8. A null uid
            // or spare value is stored as NULL in its TEXT column.
            public void bind(SupportSQLiteStatement stmt, AppUseTimeEntity value) {
                stmt.bindLong(1, value.getStartDate());
                stmt.bindLong(2, value.getEndDate());
                stmt.bindLong(3, value.getDuration());
                if (value.getUid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUid());
                }
                stmt.bindLong(5, value.getErrorCount());
                if (value.getSpare1() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSpare1());
                }
                if (value.getSpare2() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSpare2());
                }
                if (value.getSpare3() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSpare3());
                }
            }
        };
        // Arguments bind by position as duration 1, endTime 2, uid 3, startTime 4, so the method's
        // parameter order must stay aligned with the placeholders.
        this.__preparedStmtOfUpdateUseTimeRecord = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "UPDATE OR ABORT AppUseTimeEntity SET duration = ? , endDate = ? WHERE uid= ? AND startDate = ?";
            }
        };
        this.__preparedStmtOfUpdateErrorRecord = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "UPDATE OR ABORT AppUseTimeEntity SET errorCount = ? WHERE uid= ? AND startDate = ?";
            }
        };
        this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM AppUseTimeEntity WHERE uid= ? AND startDate = ?";
            }
        };
        this.__preparedStmtOfDeleteAllRecord = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM AppUseTimeEntity WHERE uid= ?";
            }
        };
    }

    @Override
    public void insertAppUseTimeEntity(final AppUseTimeEntity entity) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAppUseTimeEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateUseTimeRecord(long duration, long endTime, String uid, long startTime) {
        // Acquired before the transaction and released after endTransaction in the finally block,
        // so the statement returns to its shared slot even when binding or execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateUseTimeRecord.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, duration);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, endTime);
            _argIndex = 3;
            // A null uid binds NULL, and uid = NULL is never true in SQL, so the update then
            // matches no row.
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uid);
            }
            _argIndex = 4;
            _stmt.bindLong(_argIndex, startTime);
            // The affected-row count is discarded: a uid and startDate that match nothing leave
            // the table unchanged and raise nothing. With OR ABORT a constraint conflict throws,
            // and the transaction is rolled back.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateUseTimeRecord.release(_stmt);
        }
    }

    @Override
    public void updateErrorRecord(int errorCount, String uid, long startTime) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateErrorRecord.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            // SQLite integers bind only as long, so errorCount is widened.
            _stmt.bindLong(_argIndex, (long) errorCount);
            _argIndex = 2;
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uid);
            }
            _argIndex = 3;
            _stmt.bindLong(_argIndex, startTime);
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateErrorRecord.release(_stmt);
        }
    }

    @Override
    public void deleteRecord(String uid, long startTime) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteRecord.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uid);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, startTime);
            // Removes at most one row, because startDate alone is the primary key.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteRecord.release(_stmt);
        }
    }

    @Override
    public void deleteAllRecord(String uid) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllRecord.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uid);
            }
            // Deletes every row whose uid equals the argument; none when uid is null.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllRecord.release(_stmt);
        }
    }

    @Override
    public List<AppUseTimeEntity> getAllRecord(String uid) {
        final String _sql = "SELECT * FROM AppUseTimeEntity where uid= ? ORDER BY startDate ASC";
        // The 1 is the number of arguments. The query object may come from a pool, which is why
        // release is called in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Unlike the write methods, this read runs outside an explicit transaction.
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // fails fast if the table lacks a column.
            final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
            final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfErrorCount = _cursor.getColumnIndexOrThrow("errorCount");
            final int _cursorIndexOfSpare1 = _cursor.getColumnIndexOrThrow("spare1");
            final int _cursorIndexOfSpare2 = _cursor.getColumnIndexOrThrow("spare2");
            final int _cursorIndexOfSpare3 = _cursor.getColumnIndexOrThrow("spare3");
            // Sized to the row count; an unknown uid yields an empty list, never null.
            final List<AppUseTimeEntity> _result = new ArrayList<AppUseTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppUseTimeEntity _item;
                final long _tmpStartDate;
                _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                final long _tmpEndDate;
                _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final String _tmpUid;
                // getString returns null for NULL text, so a null uid or spare value reads back as
                // null.
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final int _tmpErrorCount;
                _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
                final String _tmpSpare1;
                _tmpSpare1 = _cursor.getString(_cursorIndexOfSpare1);
                final String _tmpSpare2;
                _tmpSpare2 = _cursor.getString(_cursorIndexOfSpare2);
                final String _tmpSpare3;
                _tmpSpare3 = _cursor.getString(_cursorIndexOfSpare3);
                _item = new AppUseTimeEntity();
                _item.setStartDate(_tmpStartDate);
                _item.setEndDate(_tmpEndDate);
                _item.setDuration(_tmpDuration);
                _item.setUid(_tmpUid);
                _item.setErrorCount(_tmpErrorCount);
                _item.setSpare1(_tmpSpare1);
                _item.setSpare2(_tmpSpare2);
                _item.setSpare3(_tmpSpare3);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run even if reading a row throws, so neither the cursor nor the pooled query is
            // left open.
            _cursor.close();
            _statement.release();
        }
    }
}
