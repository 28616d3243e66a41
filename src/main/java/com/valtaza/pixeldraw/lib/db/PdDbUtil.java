/*
 * Static helpers over the record table: paged reads as a list or as LiveData, a row count, insert,
 * update, and deletes that also remove each record's image file. Reads and deletes cast the DAO to
 * PdRecordDaoImpl so they can use its database and delete adapter directly, which works only while
 * the manager hands out that class. Each synchronous call runs on the caller's thread, which the
 * manager's main-thread setting allows.
 */
package com.valtaza.pixeldraw.lib.db;

import android.database.Cursor;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.blankj.utilcode.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PdDbUtil {

    private static PdRecordDao dao() {
        return PdDbManager.getInstance().pdRecordDao();
    }

    /**
     * A negative page is clamped to 0, then pageNo * pageSize rows are skipped; page 2 of size 20
     * gives offset 40, rows 41 to 60. The cursor and the pooled query are both freed in finally,
     * even when a column lookup throws.
     */
    public static List<PdRecord> getPdRecords(int pageNo, int pageSize) {
        if (pageNo < 0) {
            pageNo = 0;
        }
        int offset = pageNo * pageSize;
        PdRecordDaoImpl daoImpl = (PdRecordDaoImpl) dao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tb_pb_record limit ? offset ?", 2);
        query.bindLong(1, pageSize);
        query.bindLong(2, offset);
        RoomDatabase database = daoImpl.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imgPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgPath");
            int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            List<PdRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PdRecord record = new PdRecord();
                record.setId(cursor.getInt(idIndex));
                // Null text columns stay null in the record rather than becoming empty strings.
                record.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                record.setImgPath(cursor.isNull(imgPathIndex) ? null : cursor.getString(imgPathIndex));
                record.setDataJson(cursor.isNull(dataJsonIndex) ? null : cursor.getString(dataJsonIndex));
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Builds the same paged query but leaves it open: Room's LiveData reruns PdRecordListCallable
     * after tb_pb_record changes, and the callable releases the query only in its finalizer.
     */
    public static LiveData<List<PdRecord>> getPdRecordsForLiveData(int pageNo, int pageSize) {
        if (pageNo < 0) {
            pageNo = 0;
        }
        int offset = pageNo * pageSize;
        PdRecordDaoImpl daoImpl = (PdRecordDaoImpl) dao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tb_pb_record limit ? offset ?", 2);
        query.bindLong(1, pageSize);
        query.bindLong(2, offset);
        return daoImpl.database.getInvalidationTracker()
            .createLiveData(new String[]{"tb_pb_record"}, false, new PdRecordListCallable(daoImpl, query));
    }

    /**
     * count(id) yields 0 on an empty table, and the fallback 0 covers a cursor with no row.
     */
    public static int getPdRecordsCount() {
        PdRecordDaoImpl daoImpl = (PdRecordDaoImpl) dao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from tb_pb_record", 0);
        RoomDatabase database = daoImpl.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Goes through the DAO interface, whose REPLACE strategy overwrites a row with a conflicting
     * key, and returns the new row id.
     */
    public static long insert(PdRecord record) {
        return dao().insert(record);
    }

    public static void update(PdRecord record) {
        dao().update(record);
    }

    /**
     * A null record is ignored. The image file is removed first, outside the transaction, so it is
     * not restored if the row delete throws.
     */
    public static void delete(PdRecord record) {
        if (record == null) return;

        FileUtils.delete(record.getImgPath());
        PdRecordDaoImpl daoImpl = (PdRecordDaoImpl) dao();
        RoomDatabase database = daoImpl.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            daoImpl.deleteAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A null or empty list returns at once; otherwise all image files are removed, then all rows
     * in one transaction.
     */
    public static void delete(List<PdRecord> records) {
        if (records == null || records.size() == 0) return;

        for (PdRecord record : records) {
            FileUtils.delete(record.getImgPath());
        }
        PdRecordDaoImpl daoImpl = (PdRecordDaoImpl) dao();
        RoomDatabase database = daoImpl.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            daoImpl.deleteAdapter.handleMultiple(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
