/*
 * Maps StoreCommodityEntity objects to rows of commodity_table through Room, and maps rows back to
 * objects. The constructor builds three statement adapters that hold the insert, delete and update
 * SQL, and each write method runs its adapter inside one transaction so a batch of entities is
 * applied all or nothing. Reads come in two kinds: some run at once on the calling thread and
 * return a list or a single entity; others return LiveData that reruns its query on the database's
 * query executor whenever Room's invalidation tracker reports a change to commodity_table. The
 * insert and update binders and every row-reading method handle the same 24 columns in one fixed
 * order, so a column added to the entity has to be added to the SQL text, both bind methods and
 * each read block.
 */
package com.pelrolio.app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Concrete implementation of the abstract CommodityDao. The raw adapter fields are used with typed
 * StoreCommodityEntity arguments, and the unchecked warnings that this produces are suppressed for
 * the whole class.
 */
@SuppressWarnings("unchecked")
public final class CommodityDao_Impl extends CommodityDao {
  /**
   * The database every statement runs against. It also supplies the transaction calls, the query
   * executor used by the LiveData readers, and the invalidation tracker those readers observe.
   */
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT OR REPLACE statement and the binder that fills its 24 placeholders
   * from one entity. Room reuses the compiled statement across calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStoreCommodityEntity;

  /**
   * Deletes rows by id alone. No other field of the passed entity affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStoreCommodityEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id. It binds 25 values: the 24
   * new column values, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStoreCommodityEntity;

  /**
   * All three adapters are created eagerly here and capture __db. The DAO must be constructed with
   * the open RoomDatabase it will serve, and it holds no other state.
   */
  public CommodityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreCommodityEntity = new EntityInsertionAdapter<StoreCommodityEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique key (such as
        // the one deleteCommodity and the update match by id) first removes the old row and then
        // inserts the new one. Inserting an entity whose id already exists therefore overwrites it
        // instead of failing. The column list order defines placeholder numbers 1 to 24, which
        // bind must follow exactly.
        return "INSERT OR REPLACE INTO `commodity_table`(`id`,`zxzt`,`year`,`appTsjj`,`spLabelList`,`type`,`isBy`,`yszt`,`yj`,`yhj`,`isAdv`,`smPic`,`name`,`startTime`,`endTime`,`remarks`,`labelUrl`,`saleFlag`,`tmurl`,`appTmurl`,`studyNum`,`quantity`,`checked`,`specialOffersId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreCommodityEntity value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery. Shifting one
        // index would write every later field into the wrong column without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getZxzt());
        // Nullable string fields go through bindNull, so the column stores SQL NULL and getString
        // later returns null for it. The same pattern repeats for every String column below.
        if (value.getYear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getYear());
        }
        if (value.getAppTsjj() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppTsjj());
        }
        if (value.getSpLabelList() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpLabelList());
        }
        // Int fields such as type, isBy and yszt are bound with bindLong, which widens them
        // without loss. They come back through getInt.
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getIsBy());
        stmt.bindLong(8, value.getYszt());
        // yj and yhj are bound as doubles but read back with getFloat. A value round-trips only to
        // float precision; for example, a stored 19.9 comes back as the nearest float.
        stmt.bindDouble(9, value.getYj());
        stmt.bindDouble(10, value.getYhj());
        stmt.bindLong(11, value.getIsAdv());
        if (value.getSmPic() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSmPic());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndTime());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemarks());
        }
        if (value.getLabelUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLabelUrl());
        }
        if (value.getSaleFlag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSaleFlag());
        }
        if (value.getTmurl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTmurl());
        }
        if (value.getAppTmurl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppTmurl());
        }
        if (value.getStudyNum() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStudyNum());
        }
        // quantity is stored per row. getStoreCommodityNum adds these values across the whole
        // table.
        stmt.bindLong(22, value.getQuantity());
        // SQLite has no boolean type, so checked is stored as 1 for true and 0 for false. The
        // readers map any non-zero value back to true.
        final int __tmp;
        __tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(23, __tmp);
        // The last placeholder, 24, must stay the last entry in the column list.
        stmt.bindLong(24, value.getSpecialOffersId());
      }
    };
    // Only the id is bound. An entity whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfStoreCommodityEntity = new EntityDeletionOrUpdateAdapter<StoreCommodityEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `commodity_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreCommodityEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStoreCommodityEntity = new EntityDeletionOrUpdateAdapter<StoreCommodityEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, for example if the SET id
        // value clashed with another row. Inside the transaction opened by
        // updateStoreCommodityEntity, that exception skips setTransactionSuccessful, so the whole
        // batch is rolled back.
        return "UPDATE OR ABORT `commodity_table` SET `id` = ?,`zxzt` = ?,`year` = ?,`appTsjj` = ?,`spLabelList` = ?,`type` = ?,`isBy` = ?,`yszt` = ?,`yj` = ?,`yhj` = ?,`isAdv` = ?,`smPic` = ?,`name` = ?,`startTime` = ?,`endTime` = ?,`remarks` = ?,`labelUrl` = ?,`saleFlag` = ?,`tmurl` = ?,`appTmurl` = ?,`studyNum` = ?,`quantity` = ?,`checked` = ?,`specialOffersId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreCommodityEntity value) {
        // Placeholders 1 to 24 repeat the insert binder's order for the SET list, so both binders
        // must be changed together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getZxzt());
        if (value.getYear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getYear());
        }
        if (value.getAppTsjj() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppTsjj());
        }
        if (value.getSpLabelList() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpLabelList());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getIsBy());
        stmt.bindLong(8, value.getYszt());
        stmt.bindDouble(9, value.getYj());
        stmt.bindDouble(10, value.getYhj());
        stmt.bindLong(11, value.getIsAdv());
        if (value.getSmPic() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSmPic());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndTime());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemarks());
        }
        if (value.getLabelUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLabelUrl());
        }
        if (value.getSaleFlag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSaleFlag());
        }
        if (value.getTmurl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTmurl());
        }
        if (value.getAppTmurl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppTmurl());
        }
        if (value.getStudyNum() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStudyNum());
        }
        stmt.bindLong(22, value.getQuantity());
        final int __tmp;
        __tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(23, __tmp);
        stmt.bindLong(24, value.getSpecialOffersId());
        // Placeholder 25 feeds WHERE `id` = ?. The row is found by the entity's current id, and
        // SET id rewrites it to the same value.
        stmt.bindLong(25, value.getId());
      }
    };
  }

  /**
   * All entities are inserted inside one transaction. If any insert throws,
   * setTransactionSuccessful is never reached, and endTransaction in finally rolls back the ones
   * already written. With an empty array, the transaction commits with no change.
   */
  @Override
  public void insertSearches(StoreCommodityEntity... searchEntities) {
    __db.beginTransaction();
    try {
      // insert runs the OR REPLACE statement once per entity, in array order. If two entities
      // share an id, the later one is the row that remains.
      __insertionAdapterOfStoreCommodityEntity.insert(searchEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's row by id in one transaction. A failure part-way rolls back the
   * deletions already made in this call. The affected-row count from handleMultiple is discarded,
   * so callers cannot tell whether anything was removed.
   */
  @Override
  public void deleteCommodity(StoreCommodityEntity... searchEntities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfStoreCommodityEntity.handleMultiple(searchEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity's row by id in one transaction. Entities with no matching id change
   * nothing. A failing update rolls back the whole call.
   */
  @Override
  public void updateStoreCommodityEntity(StoreCommodityEntity... storeCommodityEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStoreCommodityEntity.handleMultiple(storeCommodityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the query synchronously on the calling thread and returns a new list that is not tracked
   * for later changes. An empty table yields an empty list, never null.
   */
  @Override
  public List<StoreCommodityEntity> getStoreCommodityList() {
    final String _sql = "SELECT * FROM commodity_table";
    // Zero arguments are bound. The statement comes from Room's shared pool and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop instead of once per row.
      // getColumnIndexOrThrow throws if a column is missing from the result, for example after a
      // schema mismatch.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfZxzt = _cursor.getColumnIndexOrThrow("zxzt");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfAppTsjj = _cursor.getColumnIndexOrThrow("appTsjj");
      final int _cursorIndexOfSpLabelList = _cursor.getColumnIndexOrThrow("spLabelList");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsBy = _cursor.getColumnIndexOrThrow("isBy");
      final int _cursorIndexOfYszt = _cursor.getColumnIndexOrThrow("yszt");
      final int _cursorIndexOfYj = _cursor.getColumnIndexOrThrow("yj");
      final int _cursorIndexOfYhj = _cursor.getColumnIndexOrThrow("yhj");
      final int _cursorIndexOfIsAdv = _cursor.getColumnIndexOrThrow("isAdv");
      final int _cursorIndexOfSmPic = _cursor.getColumnIndexOrThrow("smPic");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfLabelUrl = _cursor.getColumnIndexOrThrow("labelUrl");
      final int _cursorIndexOfSaleFlag = _cursor.getColumnIndexOrThrow("saleFlag");
      final int _cursorIndexOfTmurl = _cursor.getColumnIndexOrThrow("tmurl");
      final int _cursorIndexOfAppTmurl = _cursor.getColumnIndexOrThrow("appTmurl");
      final int _cursorIndexOfStudyNum = _cursor.getColumnIndexOrThrow("studyNum");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
      final int _cursorIndexOfSpecialOffersId = _cursor.getColumnIndexOrThrow("specialOffersId");
      // The list is pre-sized to the row count, so it does not grow while the rows are added.
      final List<StoreCommodityEntity> _result = new ArrayList<StoreCommodityEntity>(_cursor.getCount());
      // Each row becomes a new entity filled through its setters. Row order is whatever SQLite
      // returns, since the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final StoreCommodityEntity _item;
        _item = new StoreCommodityEntity();
        final int _tmpId;
        // id is read as an int, matching the int argument taken by getStoreCommodityEntity.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpZxzt;
        _tmpZxzt = _cursor.getInt(_cursorIndexOfZxzt);
        _item.setZxzt(_tmpZxzt);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpAppTsjj;
        _tmpAppTsjj = _cursor.getString(_cursorIndexOfAppTsjj);
        _item.setAppTsjj(_tmpAppTsjj);
        final String _tmpSpLabelList;
        _tmpSpLabelList = _cursor.getString(_cursorIndexOfSpLabelList);
        _item.setSpLabelList(_tmpSpLabelList);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpIsBy;
        _tmpIsBy = _cursor.getInt(_cursorIndexOfIsBy);
        _item.setIsBy(_tmpIsBy);
        final int _tmpYszt;
        _tmpYszt = _cursor.getInt(_cursorIndexOfYszt);
        _item.setYszt(_tmpYszt);
        final float _tmpYj;
        _tmpYj = _cursor.getFloat(_cursorIndexOfYj);
        _item.setYj(_tmpYj);
        final float _tmpYhj;
        _tmpYhj = _cursor.getFloat(_cursorIndexOfYhj);
        _item.setYhj(_tmpYhj);
        final int _tmpIsAdv;
        _tmpIsAdv = _cursor.getInt(_cursorIndexOfIsAdv);
        _item.setIsAdv(_tmpIsAdv);
        final String _tmpSmPic;
        _tmpSmPic = _cursor.getString(_cursorIndexOfSmPic);
        _item.setSmPic(_tmpSmPic);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpLabelUrl;
        _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
        _item.setLabelUrl(_tmpLabelUrl);
        final String _tmpSaleFlag;
        _tmpSaleFlag = _cursor.getString(_cursorIndexOfSaleFlag);
        _item.setSaleFlag(_tmpSaleFlag);
        final String _tmpTmurl;
        _tmpTmurl = _cursor.getString(_cursorIndexOfTmurl);
        _item.setTmurl(_tmpTmurl);
        final String _tmpAppTmurl;
        _tmpAppTmurl = _cursor.getString(_cursorIndexOfAppTmurl);
        _item.setAppTmurl(_tmpAppTmurl);
        final String _tmpStudyNum;
        _tmpStudyNum = _cursor.getString(_cursorIndexOfStudyNum);
        _item.setStudyNum(_tmpStudyNum);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final boolean _tmpChecked;
        // A stored 0 gives false; any other integer, such as 1, gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        final int _tmpSpecialOffersId;
        _tmpSpecialOffersId = _cursor.getInt(_cursorIndexOfSpecialOffersId);
        _item.setSpecialOffersId(_tmpSpecialOffersId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even when mapping throws.
      // Without this, the cursor window and pool slot would be held.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that first loads the whole table and reloads it after each change to
   * commodity_table. Each call creates an independent LiveData with its own statement and
   * observer.
   */
  @Override
  public LiveData<List<StoreCommodityEntity>> getStoreCommodityListLive() {
    final String _sql = "SELECT * FROM commodity_table";
    // The statement is acquired once and shared by every later recomputation. It is not released
    // in compute, only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute on the database's query executor, not on the caller's
    // thread. getLiveData at the end hands back the observable wrapper.
    return new ComputableLiveData<List<StoreCommodityEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StoreCommodityEntity> compute() {
        // The observer is created and registered on the first compute only. The field keeps it
        // strongly reachable, which matters because the tracker holds it weakly, and it goes away
        // together with this object.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commodity_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to commodity_table marks the data stale, which schedules another
              // compute that reloads all rows.
              invalidate();
            }
          };
          // A weak observer does not keep this LiveData alive after its users drop it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same shared statement is queried again on each recompute. Only the cursor is closed
        // per run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same name-to-index lookup and row mapping as getStoreCommodityList, so the two must
          // change together.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfZxzt = _cursor.getColumnIndexOrThrow("zxzt");
          final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
          final int _cursorIndexOfAppTsjj = _cursor.getColumnIndexOrThrow("appTsjj");
          final int _cursorIndexOfSpLabelList = _cursor.getColumnIndexOrThrow("spLabelList");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIsBy = _cursor.getColumnIndexOrThrow("isBy");
          final int _cursorIndexOfYszt = _cursor.getColumnIndexOrThrow("yszt");
          final int _cursorIndexOfYj = _cursor.getColumnIndexOrThrow("yj");
          final int _cursorIndexOfYhj = _cursor.getColumnIndexOrThrow("yhj");
          final int _cursorIndexOfIsAdv = _cursor.getColumnIndexOrThrow("isAdv");
          final int _cursorIndexOfSmPic = _cursor.getColumnIndexOrThrow("smPic");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfLabelUrl = _cursor.getColumnIndexOrThrow("labelUrl");
          final int _cursorIndexOfSaleFlag = _cursor.getColumnIndexOrThrow("saleFlag");
          final int _cursorIndexOfTmurl = _cursor.getColumnIndexOrThrow("tmurl");
          final int _cursorIndexOfAppTmurl = _cursor.getColumnIndexOrThrow("appTmurl");
          final int _cursorIndexOfStudyNum = _cursor.getColumnIndexOrThrow("studyNum");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfSpecialOffersId = _cursor.getColumnIndexOrThrow("specialOffersId");
          // A fresh list is built on every recompute, and observers receive it as a new value.
          final List<StoreCommodityEntity> _result = new ArrayList<StoreCommodityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoreCommodityEntity _item;
            _item = new StoreCommodityEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpZxzt;
            _tmpZxzt = _cursor.getInt(_cursorIndexOfZxzt);
            _item.setZxzt(_tmpZxzt);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final String _tmpAppTsjj;
            _tmpAppTsjj = _cursor.getString(_cursorIndexOfAppTsjj);
            _item.setAppTsjj(_tmpAppTsjj);
            final String _tmpSpLabelList;
            _tmpSpLabelList = _cursor.getString(_cursorIndexOfSpLabelList);
            _item.setSpLabelList(_tmpSpLabelList);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsBy;
            _tmpIsBy = _cursor.getInt(_cursorIndexOfIsBy);
            _item.setIsBy(_tmpIsBy);
            final int _tmpYszt;
            _tmpYszt = _cursor.getInt(_cursorIndexOfYszt);
            _item.setYszt(_tmpYszt);
            final float _tmpYj;
            _tmpYj = _cursor.getFloat(_cursorIndexOfYj);
            _item.setYj(_tmpYj);
            final float _tmpYhj;
            _tmpYhj = _cursor.getFloat(_cursorIndexOfYhj);
            _item.setYhj(_tmpYhj);
            final int _tmpIsAdv;
            _tmpIsAdv = _cursor.getInt(_cursorIndexOfIsAdv);
            _item.setIsAdv(_tmpIsAdv);
            final String _tmpSmPic;
            _tmpSmPic = _cursor.getString(_cursorIndexOfSmPic);
            _item.setSmPic(_tmpSmPic);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            _item.setRemarks(_tmpRemarks);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpSaleFlag;
            _tmpSaleFlag = _cursor.getString(_cursorIndexOfSaleFlag);
            _item.setSaleFlag(_tmpSaleFlag);
            final String _tmpTmurl;
            _tmpTmurl = _cursor.getString(_cursorIndexOfTmurl);
            _item.setTmurl(_tmpTmurl);
            final String _tmpAppTmurl;
            _tmpAppTmurl = _cursor.getString(_cursorIndexOfAppTmurl);
            _item.setAppTmurl(_tmpAppTmurl);
            final String _tmpStudyNum;
            _tmpStudyNum = _cursor.getString(_cursorIndexOfStudyNum);
            _item.setStudyNum(_tmpStudyNum);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final boolean _tmpChecked;
            final int _tmp;
            // Any non-zero stored value maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            final int _tmpSpecialOffersId;
            _tmpSpecialOffersId = _cursor.getInt(_cursorIndexOfSpecialOffersId);
            _item.setSpecialOffersId(_tmpSpecialOffersId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this call for the next
          // recompute.
          _cursor.close();
        }
      }

      // The shared statement goes back to the pool only when this object is garbage collected,
      // because the LiveData may recompute at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData holding the sum of quantity over all rows. It is recomputed on each change to
   * commodity_table; for example, rows with quantities 2 and 3 give 5.
   */
  @Override
  public LiveData<Integer> getStoreCommodityNum() {
    // SUM of an empty table, or of a table whose quantity values are all NULL, is SQL NULL, not 0.
    // Observers therefore receive null when there are no rows.
    final String _sql = "SELECT SUM(quantity) FROM commodity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      // Kept in a field so the weakly held tracker observer stays reachable as long as this object
      // does.
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        // Registered on the first compute only, exactly as in getStoreCommodityListLive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commodity_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A write to commodity_table schedules a recompute of the sum.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // An aggregate query yields one row. If no row comes back at all, the result is still
          // null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // This check is what turns the empty-table NULL into a null Integer; getInt alone
            // would return 0 for it.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is kept for the next recompute and is released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to the pool once this object is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous lookup of one row by id on the calling thread. It returns a new entity, or null
   * when no row matches, so callers must check for null.
   */
  @Override
  public StoreCommodityEntity getStoreCommodityEntity(int id) {
    // The integer is bound without wildcards, so LIKE compares the text forms. Only an id whose
    // text equals the argument's text matches: 12 matches 12 but not 112. LIMIT 1 stops after the
    // first match.
    final String _sql = "SELECT * FROM commodity_table WHERE id LIKE ? LIMIT 1";
    // One placeholder is declared, so exactly one argument must be bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved as in the list readers, even though at most one row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfZxzt = _cursor.getColumnIndexOrThrow("zxzt");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfAppTsjj = _cursor.getColumnIndexOrThrow("appTsjj");
      final int _cursorIndexOfSpLabelList = _cursor.getColumnIndexOrThrow("spLabelList");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsBy = _cursor.getColumnIndexOrThrow("isBy");
      final int _cursorIndexOfYszt = _cursor.getColumnIndexOrThrow("yszt");
      final int _cursorIndexOfYj = _cursor.getColumnIndexOrThrow("yj");
      final int _cursorIndexOfYhj = _cursor.getColumnIndexOrThrow("yhj");
      final int _cursorIndexOfIsAdv = _cursor.getColumnIndexOrThrow("isAdv");
      final int _cursorIndexOfSmPic = _cursor.getColumnIndexOrThrow("smPic");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfLabelUrl = _cursor.getColumnIndexOrThrow("labelUrl");
      final int _cursorIndexOfSaleFlag = _cursor.getColumnIndexOrThrow("saleFlag");
      final int _cursorIndexOfTmurl = _cursor.getColumnIndexOrThrow("tmurl");
      final int _cursorIndexOfAppTmurl = _cursor.getColumnIndexOrThrow("appTmurl");
      final int _cursorIndexOfStudyNum = _cursor.getColumnIndexOrThrow("studyNum");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
      final int _cursorIndexOfSpecialOffersId = _cursor.getColumnIndexOrThrow("specialOffersId");
      final StoreCommodityEntity _result;
      // moveToFirst returns false when no row matched, and the method then returns null instead of
      // an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new StoreCommodityEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpZxzt;
        _tmpZxzt = _cursor.getInt(_cursorIndexOfZxzt);
        _result.setZxzt(_tmpZxzt);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpAppTsjj;
        _tmpAppTsjj = _cursor.getString(_cursorIndexOfAppTsjj);
        _result.setAppTsjj(_tmpAppTsjj);
        final String _tmpSpLabelList;
        _tmpSpLabelList = _cursor.getString(_cursorIndexOfSpLabelList);
        _result.setSpLabelList(_tmpSpLabelList);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpIsBy;
        _tmpIsBy = _cursor.getInt(_cursorIndexOfIsBy);
        _result.setIsBy(_tmpIsBy);
        final int _tmpYszt;
        _tmpYszt = _cursor.getInt(_cursorIndexOfYszt);
        _result.setYszt(_tmpYszt);
        final float _tmpYj;
        _tmpYj = _cursor.getFloat(_cursorIndexOfYj);
        _result.setYj(_tmpYj);
        final float _tmpYhj;
        _tmpYhj = _cursor.getFloat(_cursorIndexOfYhj);
        _result.setYhj(_tmpYhj);
        final int _tmpIsAdv;
        _tmpIsAdv = _cursor.getInt(_cursorIndexOfIsAdv);
        _result.setIsAdv(_tmpIsAdv);
        final String _tmpSmPic;
        _tmpSmPic = _cursor.getString(_cursorIndexOfSmPic);
        _result.setSmPic(_tmpSmPic);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _result.setRemarks(_tmpRemarks);
        final String _tmpLabelUrl;
        _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
        _result.setLabelUrl(_tmpLabelUrl);
        final String _tmpSaleFlag;
        _tmpSaleFlag = _cursor.getString(_cursorIndexOfSaleFlag);
        _result.setSaleFlag(_tmpSaleFlag);
        final String _tmpTmurl;
        _tmpTmurl = _cursor.getString(_cursorIndexOfTmurl);
        _result.setTmurl(_tmpTmurl);
        final String _tmpAppTmurl;
        _tmpAppTmurl = _cursor.getString(_cursorIndexOfAppTmurl);
        _result.setAppTmurl(_tmpAppTmurl);
        final String _tmpStudyNum;
        _tmpStudyNum = _cursor.getString(_cursorIndexOfStudyNum);
        _result.setStudyNum(_tmpStudyNum);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // A stored 0 gives false; any non-zero value gives true.
        _tmpChecked = _tmp != 0;
        _result.setChecked(_tmpChecked);
        final int _tmpSpecialOffersId;
        _tmpSpecialOffersId = _cursor.getInt(_cursorIndexOfSpecialOffersId);
        _result.setSpecialOffersId(_tmpSpecialOffersId);
      } else {
        _result = null;
      }
      // Either the filled entity or null is returned. The finally block still closes the cursor
      // and releases the statement.
      return _result;
    } finally {
      // Always runs, so an exception from a getter or setter above does not leak the cursor or the
      // pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose checked column equals the argument, or null when none does. The
   * query has no ORDER BY, so when several rows match, which one is returned is not fixed by this
   * code.
   */
  @Override
  public StoreCommodityEntity getNoCheckedStoreCommodityEntity(boolean checked) {
    // checked is stored as 0 or 1, and the argument is bound as the same 0 or 1, so LIKE matches
    // rows with that exact stored value.
    final String _sql = "SELECT * FROM commodity_table WHERE checked LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Maps the boolean argument to the same 1 or 0 encoding that both binders use when writing
    // checked.
    _tmp = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfZxzt = _cursor.getColumnIndexOrThrow("zxzt");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfAppTsjj = _cursor.getColumnIndexOrThrow("appTsjj");
      final int _cursorIndexOfSpLabelList = _cursor.getColumnIndexOrThrow("spLabelList");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsBy = _cursor.getColumnIndexOrThrow("isBy");
      final int _cursorIndexOfYszt = _cursor.getColumnIndexOrThrow("yszt");
      final int _cursorIndexOfYj = _cursor.getColumnIndexOrThrow("yj");
      final int _cursorIndexOfYhj = _cursor.getColumnIndexOrThrow("yhj");
      final int _cursorIndexOfIsAdv = _cursor.getColumnIndexOrThrow("isAdv");
      final int _cursorIndexOfSmPic = _cursor.getColumnIndexOrThrow("smPic");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfLabelUrl = _cursor.getColumnIndexOrThrow("labelUrl");
      final int _cursorIndexOfSaleFlag = _cursor.getColumnIndexOrThrow("saleFlag");
      final int _cursorIndexOfTmurl = _cursor.getColumnIndexOrThrow("tmurl");
      final int _cursorIndexOfAppTmurl = _cursor.getColumnIndexOrThrow("appTmurl");
      final int _cursorIndexOfStudyNum = _cursor.getColumnIndexOrThrow("studyNum");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
      final int _cursorIndexOfSpecialOffersId = _cursor.getColumnIndexOrThrow("specialOffersId");
      final StoreCommodityEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new StoreCommodityEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpZxzt;
        _tmpZxzt = _cursor.getInt(_cursorIndexOfZxzt);
        _result.setZxzt(_tmpZxzt);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpAppTsjj;
        _tmpAppTsjj = _cursor.getString(_cursorIndexOfAppTsjj);
        _result.setAppTsjj(_tmpAppTsjj);
        final String _tmpSpLabelList;
        _tmpSpLabelList = _cursor.getString(_cursorIndexOfSpLabelList);
        _result.setSpLabelList(_tmpSpLabelList);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpIsBy;
        _tmpIsBy = _cursor.getInt(_cursorIndexOfIsBy);
        _result.setIsBy(_tmpIsBy);
        final int _tmpYszt;
        _tmpYszt = _cursor.getInt(_cursorIndexOfYszt);
        _result.setYszt(_tmpYszt);
        final float _tmpYj;
        _tmpYj = _cursor.getFloat(_cursorIndexOfYj);
        _result.setYj(_tmpYj);
        final float _tmpYhj;
        _tmpYhj = _cursor.getFloat(_cursorIndexOfYhj);
        _result.setYhj(_tmpYhj);
        final int _tmpIsAdv;
        _tmpIsAdv = _cursor.getInt(_cursorIndexOfIsAdv);
        _result.setIsAdv(_tmpIsAdv);
        final String _tmpSmPic;
        _tmpSmPic = _cursor.getString(_cursorIndexOfSmPic);
        _result.setSmPic(_tmpSmPic);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _result.setRemarks(_tmpRemarks);
        final String _tmpLabelUrl;
        _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
        _result.setLabelUrl(_tmpLabelUrl);
        final String _tmpSaleFlag;
        _tmpSaleFlag = _cursor.getString(_cursorIndexOfSaleFlag);
        _result.setSaleFlag(_tmpSaleFlag);
        final String _tmpTmurl;
        _tmpTmurl = _cursor.getString(_cursorIndexOfTmurl);
        _result.setTmurl(_tmpTmurl);
        final String _tmpAppTmurl;
        _tmpAppTmurl = _cursor.getString(_cursorIndexOfAppTmurl);
        _result.setAppTmurl(_tmpAppTmurl);
        final String _tmpStudyNum;
        _tmpStudyNum = _cursor.getString(_cursorIndexOfStudyNum);
        _result.setStudyNum(_tmpStudyNum);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final boolean _tmpChecked;
        // Named _tmp_1 because _tmp already holds the bound argument in this method's scope.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_1 != 0;
        _result.setChecked(_tmpChecked);
        final int _tmpSpecialOffersId;
        _tmpSpecialOffersId = _cursor.getInt(_cursorIndexOfSpecialOffersId);
        _result.setSpecialOffersId(_tmpSpecialOffersId);
      } else {
        _result = null;
      }
      // Null means no row has the requested checked value, for example when the table is empty.
      return _result;
    } finally {
      // Cleanup as in getStoreCommodityEntity: the cursor is closed and the pooled statement is
      // released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
