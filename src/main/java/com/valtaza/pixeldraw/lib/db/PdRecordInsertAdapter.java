/*
 * Room insertion adapter for tb_pb_record; its column binder is shared with the update adapter.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts or replaces a record; an id of 0 gets a new row id.
 */
public final class PdRecordInsertAdapter extends EntityInsertionAdapter<PdRecord> {

    public PdRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // nullif turns id 0 into NULL, so SQLite assigns the next autoincrement id. A nonzero id
        // instead replaces the existing row with that id.
        return "INSERT OR REPLACE INTO `tb_pb_record` (`id`,`name`,`imgPath`,`dataJson`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PdRecord record) {
        bindColumns(statement, record);
    }

    /**
     * Binds id, name, imgPath and dataJson to parameters 1 to 4.
     */
    static void bindColumns(SupportSQLiteStatement statement, PdRecord record) {
        statement.bindLong(1, record.getId());
        // Text columns follow the id in this order. For example, a null name binds NULL to
        // parameter 2 and imgPath goes to parameter 3.
        String[] values = {record.getName(), record.getImgPath(), record.getDataJson()};
        for (int i = 0; i < values.length; i++) {
            // Null fields are bound as SQL NULL explicitly rather than passed to bindString.
            if (values[i] == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, values[i]);
            }
        }
    }
}
