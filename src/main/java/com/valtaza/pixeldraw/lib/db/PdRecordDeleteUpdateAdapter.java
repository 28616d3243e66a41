/*
 * Room adapter that turns a PdRecord into a statement keyed by its id. The mode given at
 * construction picks both the SQL and the parameters bound.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Mode 0 deletes a record by its id; mode 1 updates every column of the record with its id.
 */
public final class PdRecordDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<PdRecord> {

    private final int mode;

    public PdRecordDeleteUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    protected String createQuery() {
        // Any mode other than 0 gets the update statement.
        if (mode == 0) {
            return "DELETE FROM `tb_pb_record` WHERE `id` = ?";
        }
        return "UPDATE OR REPLACE `tb_pb_record` SET `id` = ?,`name` = ?,`imgPath` = ?,`dataJson` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PdRecord record) {
        if (mode == 0) {
            statement.bindLong(1, record.getId());
        } else {
            // Parameters 1 to 4 come from the shared binder, and 5 is the WHERE id. For example,
            // id 7 binds 7 to both 1 and 5, so the row keeps its id.
            PdRecordInsertAdapter.bindColumns(statement, record);
            statement.bindLong(5, record.getId());
        }
    }
}
