/*
 * Implements StoreCommodityDatabase for the one cart table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens commodity_table. The
 * invalidation tracker watches that table so CommodityDao LiveData queries re-run after writes,
 * and a single CommodityDao is built lazily on request. Room calls both create methods while the
 * database is set up, before any DAO call.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.CommodityDao;
import com.pelrolio.app.db.dao.CommodityDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for commodity_table, written in the form of the generated databases beside it.
 */
public final class StoreCommodityDatabase_Impl extends StoreCommodityDatabase {
  /**
   * volatile so the unlocked check in getCommodityDao sees the DAO fully built once another thread
   * publishes it.
   */
  private volatile CommodityDao _commodityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches version = 1 on the @Database. The strings after the delegate are the
    // identity hashes RoomOpenHelper compares with the stored one when an existing file opens, and
    // a mismatch stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // There are twenty-four columns keyed by id. Every INTEGER and REAL column is NOT NULL and
        // every TEXT column may be null. This statement, the column map in validateMigration and
        // the entity must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commodity_table` (`id` INTEGER NOT NULL, `zxzt` INTEGER NOT NULL, `year` TEXT, `appTsjj` TEXT, `spLabelList` TEXT, `type` INTEGER NOT NULL, `isBy` INTEGER NOT NULL, `yszt` INTEGER NOT NULL, `yj` REAL NOT NULL, `yhj` REAL NOT NULL, `isAdv` INTEGER NOT NULL, `smPic` TEXT, `name` TEXT, `startTime` TEXT, `endTime` TEXT, `remarks` TEXT, `labelUrl` TEXT, `saleFlag` TEXT, `tmurl` TEXT, `appTmurl` TEXT, `studyNum` TEXT, `quantity` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `specialOffersId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash beside the data so the next open can check the file against
        // this schema. INSERT OR REPLACE keeps a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"36af08e3084ec951d8dfd44783b4b389\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `commodity_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, handing the new database to each builder
        // callback. The null check covers a builder with none registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the tracker setup and the callbacks after it find the
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape after a migration, with each column giving its type, not-null
        // flag and primary-key position. Example: id is position 1, the only key column, and 0
        // marks the rest as outside the key. yj is REAL with not-null true, matching REAL NOT NULL
        // above.
        final HashMap<String, TableInfo.Column> _columnsCommodityTable = new HashMap<String, TableInfo.Column>(24);
        _columnsCommodityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCommodityTable.put("zxzt", new TableInfo.Column("zxzt", "INTEGER", true, 0));
        _columnsCommodityTable.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsCommodityTable.put("appTsjj", new TableInfo.Column("appTsjj", "TEXT", false, 0));
        _columnsCommodityTable.put("spLabelList", new TableInfo.Column("spLabelList", "TEXT", false, 0));
        _columnsCommodityTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsCommodityTable.put("isBy", new TableInfo.Column("isBy", "INTEGER", true, 0));
        _columnsCommodityTable.put("yszt", new TableInfo.Column("yszt", "INTEGER", true, 0));
        _columnsCommodityTable.put("yj", new TableInfo.Column("yj", "REAL", true, 0));
        _columnsCommodityTable.put("yhj", new TableInfo.Column("yhj", "REAL", true, 0));
        _columnsCommodityTable.put("isAdv", new TableInfo.Column("isAdv", "INTEGER", true, 0));
        _columnsCommodityTable.put("smPic", new TableInfo.Column("smPic", "TEXT", false, 0));
        _columnsCommodityTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCommodityTable.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsCommodityTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        _columnsCommodityTable.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsCommodityTable.put("labelUrl", new TableInfo.Column("labelUrl", "TEXT", false, 0));
        _columnsCommodityTable.put("saleFlag", new TableInfo.Column("saleFlag", "TEXT", false, 0));
        _columnsCommodityTable.put("tmurl", new TableInfo.Column("tmurl", "TEXT", false, 0));
        _columnsCommodityTable.put("appTmurl", new TableInfo.Column("appTmurl", "TEXT", false, 0));
        _columnsCommodityTable.put("studyNum", new TableInfo.Column("studyNum", "TEXT", false, 0));
        _columnsCommodityTable.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsCommodityTable.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        _columnsCommodityTable.put("specialOffersId", new TableInfo.Column("specialOffersId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommodityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommodityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommodityTable = new TableInfo("commodity_table", _columnsCommodityTable, _foreignKeysCommodityTable, _indicesCommodityTable);
        final TableInfo _existingCommodityTable = TableInfo.read(_db, "commodity_table");
        // Any difference from the table read off disk, such as a missing column or a changed
        // not-null flag, throws with both shapes in the message.
        if (! _infoCommodityTable.equals(_existingCommodityTable)) {
          throw new IllegalStateException("Migration didn't properly handle commodity_table(com.pelrolio.app.entity.storeentity.StoreCommodityEntity).\n"
                  + " Expected:\n" + _infoCommodityTable + "\n"
                  + " Found:\n" + _existingCommodityTable);
        }
      }
    }, "36af08e3084ec951d8dfd44783b4b389", "1ca735bfeeb6cb9ee3aa49c8df88ef5c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper from the database name and the RoomOpenHelper
    // callback, so the schema steps above run when the file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "commodity_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, so call this from a background executor such as the disk one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `commodity_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint then VACUUM compacts the file once the delete has committed. VACUUM is skipped
      // while an outer transaction is open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommodityDao getCommodityDao() {
    // Double-checked locking on this instance yields one CommodityDao per database object.
    if (_commodityDao != null) {
      return _commodityDao;
    } else {
      synchronized(this) {
        if(_commodityDao == null) {
          _commodityDao = new CommodityDao_Impl(this);
        }
        return _commodityDao;
      }
    }
  }
}
