/*
 * Supplies PdDatabase's open helper, invalidation tracker and DAO. The delegate creates
 * tb_pb_record with an autoincrement id and three text columns, and drops it when Room asks. On
 * open it stores the database handle and starts invalidation tracking. The two strings after the
 * delegate are identity hashes that Room compares with those stored in the database file.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's compiler would generate for PdDatabase, written by hand.
 */
public final class PdDatabase_Impl extends PdDatabase {

    /**
     * Created on first request by pdRecordDao and reused afterwards.
     */
    private PdRecordDaoImpl _pdRecordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's version 1 must match the version in the @Database annotation.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_pb_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`name` TEXT, `imgPath` TEXT, `dataJson` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tb_pb_record`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "tb_pb_record_v1", "tb_pb_record_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only tb_pb_record, the database's one table.
        return new InvalidationTracker(this, "tb_pb_record");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this runs on the main thread.
        assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `tb_pb_record`");
    }

    @Override
    public synchronized PdRecordDao pdRecordDao() {
        if (_pdRecordDao == null) {
            _pdRecordDao = new PdRecordDaoImpl(this);
        }
        return _pdRecordDao;
    }
}
