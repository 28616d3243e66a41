/*
 * Reads every row matched by a held query into new PdRecord objects on each call, so Room's
 * LiveData can rerun it after the table changes. The query is not released after a run, because
 * later runs reuse it; it goes back to Room's pool only when this object is finalized.
 */
package com.valtaza.pixeldraw.lib.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PdRecordListCallable implements Callable<List<PdRecord>> {
    public final PdRecordDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PdRecordListCallable(PdRecordDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<PdRecord> call() {
        // Each run opens and closes its own cursor, and a missing column throws before any row is
        // read.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imgPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgPath");
            int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            List<PdRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PdRecord record = new PdRecord();
                record.setId(cursor.getInt(idIndex));
                record.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                record.setImgPath(cursor.isNull(imgPathIndex) ? null : cursor.getString(imgPathIndex));
                // Null columns stay null.
                record.setDataJson(cursor.isNull(dataJsonIndex) ? null : cursor.getString(dataJsonIndex));
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
        }
    }
}
