/*
 * Room DAO for record writes; insert and update both replace a conflicting row, and insert returns
 * the row id.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

@Dao
public interface PdRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PdRecord record);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PdRecord record);
}
