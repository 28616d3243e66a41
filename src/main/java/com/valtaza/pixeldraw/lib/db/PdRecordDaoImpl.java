/*
 * Implements the record DAO by hand: each write runs a single adapter call inside its own
 * transaction on PdDatabase_Impl. Its public database and adapter fields are used directly by
 * PdDbUtil and PdRecordListCallable.
 */
package com.valtaza.pixeldraw.lib.db;

public final class PdRecordDaoImpl implements PdRecordDao {
    public final PdRecordDeleteUpdateAdapter deleteAdapter;
    public final PdDatabase_Impl database;
    public final PdRecordInsertAdapter insertAdapter;
    public final PdRecordDeleteUpdateAdapter updateAdapter;

    public PdRecordDaoImpl(PdDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new PdRecordInsertAdapter(database);
        // Delete and update share one adapter class and are told apart by the second argument.
        this.deleteAdapter = new PdRecordDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new PdRecordDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final long insert(PdRecord pdRecord) {
        long insertAndReturnId;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAndReturnId = this.insertAdapter.insertAndReturnId(pdRecord);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an adapter that
            // throws leaves the table as it was.
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final void update(PdRecord pdRecord) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(pdRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
