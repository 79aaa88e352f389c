/*
 * Concrete Room implementation of TipsLocalDatabase, with schema version 1 and a single table,
 * tips_ad_model. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and
 * validates that table and forwards create, open and destructive-migration events to registered
 * callbacks. The identity hash written into room_master_table is the same one passed to
 * RoomOpenHelper, which compares them on later opens. The invalidation tracker watches
 * tips_ad_model, and adsDao lazily builds one AdsDao_Impl that all callers share.
 */
package com.lorrivel.specialisttips.localdata;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AdsDao;
import unnamed.AdsDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TipsLocalDatabase_Impl extends TipsLocalDatabase {
  // Volatile so that the unlocked null check in adsDao sees an instance fully built by another
  // thread.
  private volatile AdsDao _adsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) marks schema version 1; a stored database at another version goes through Room's
    // migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // matchId is the non-null primary key, so each match has at most one row; rewardId and
        // adViewTimes are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tips_ad_model` (`matchId` TEXT NOT NULL, `rewardId` TEXT, `adViewTimes` TEXT, PRIMARY KEY(`matchId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row that holds the hash also passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd33cd52353ffbaa554dd81030456baaf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only tips_ad_model is dropped, and the callbacks are then told through
        // onDestructiveMigration that its data is gone.
        _db.execSQL("DROP TABLE IF EXISTS `tips_ad_model`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialized and the callbacks run, so all of them
        // see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns, traced for matchId: type TEXT, notNull true, primary-key position 1
        // and no default; position 0 on the other two means they are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTipsAdModel = new HashMap<String, TableInfo.Column>(3);
        _columnsTipsAdModel.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsAdModel.put("rewardId", new TableInfo.Column("rewardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsAdModel.put("adViewTimes", new TableInfo.Column("adViewTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTipsAdModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTipsAdModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTipsAdModel = new TableInfo("tips_ad_model", _columnsTipsAdModel, _foreignKeysTipsAdModel, _indicesTipsAdModel);
        final TableInfo _existingTipsAdModel = TableInfo.read(_db, "tips_ad_model");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints the expected and found table side by side.
        if (! _infoTipsAdModel.equals(_existingTipsAdModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tips_ad_model(com.lorrivel.specialisttips.models.TipsAdModel).\n"
                  + " Expected:\n" + _infoTipsAdModel + "\n"
                  + " Found:\n" + _existingTipsAdModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d33cd52353ffbaa554dd81030456baaf", "d2941bc2f4e366538c3924d49fc0314a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps stay empty and tips_ad_model is the only tracked
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tips_ad_model");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tips_ad_model`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends, whether or not the delete
      // succeeded; VACUUM then reclaims freed pages, but only outside a transaction, since SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdsDao adsDao() {
    // Returns without locking once built, and the second null check inside the lock stops two
    // racing threads from each creating an AdsDao_Impl.
    if (_adsDao != null) {
      return _adsDao;
    } else {
      synchronized(this) {
        if(_adsDao == null) {
          _adsDao = new AdsDao_Impl(this);
        }
        return _adsDao;
      }
    }
  }
}
