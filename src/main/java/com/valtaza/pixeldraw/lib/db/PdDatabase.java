/*
 * Room database with the single PdRecord table at schema version 1, reached through pdRecordDao.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PdRecord.class}, version = 1, exportSchema = false)
public abstract class PdDatabase extends RoomDatabase {

    public abstract PdRecordDao pdRecordDao();
}
