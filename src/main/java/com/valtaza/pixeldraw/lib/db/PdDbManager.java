/*
 * Lazily builds one shared Room database, "pd.db", when the singleton is first created, and hands
 * out its record DAO to PdDbUtil's static helpers.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.annotation.Keep;
import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

@Keep
class PdDbManager {

    private static PdDbManager sInstance;

    private PdDbManager() {
    }

    public static synchronized PdDbManager getInstance() {
        if (sInstance == null) {
            sInstance = new PdDbManager();
        }
        return sInstance;
    }

    private PdDatabase mDatabase;

    {
        // Queries may run on the main thread, and a schema change with no migration wipes and
        // rebuilds the database.
        mDatabase = Room.databaseBuilder(Utils.getApp(), PdDatabase.class, "pd.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build();
    }

    public PdRecordDao pdRecordDao() {
        return mDatabase.pdRecordDao();
    }
}
