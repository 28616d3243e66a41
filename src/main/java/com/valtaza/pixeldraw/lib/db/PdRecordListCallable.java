package com.valtaza.pixeldraw.lib.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Backs the LiveData from PdDbUtil. Room may call this many times with the same bound query.
 */
public final class PdRecordListCallable implements Callable<List<PdRecord>> {
    public final PdRecordDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PdRecordListCallable(PdRecordDaoImpl pdRecordDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = pdRecordDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * The query is released only when this object is finalized, because every run of call() reuses
     * it.
     */
    @Override // java.lang.Object
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final List<PdRecord> call() {
        String str;
        PdDatabase_Impl pdDatabase_Impl = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Runs without its own transaction or cancellation signal.
        Cursor query = DBUtil.query(pdDatabase_Impl, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imgPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dataJson");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                PdRecord pdRecord = new PdRecord();
                pdRecord.setId(query.getInt(columnIndexOrThrow));
                String str2 = null;
                if (query.isNull(columnIndexOrThrow2)) {
                    str = null;
                } else {
                    str = query.getString(columnIndexOrThrow2);
                }
                pdRecord.setName(str);
                if (!query.isNull(columnIndexOrThrow3)) {
                    str2 = query.getString(columnIndexOrThrow3);
                }
                pdRecord.setImgPath(str2);
                pdRecord.setDataJson(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                arrayList.add(pdRecord);
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here; the query stays acquired for the next run.
            query.close();
        }
    }
}
