package com.valtaza.pixeldraw.lib.db;

/**
 * PdDbUtil reads database and deleteAdapter directly, so these fields must stay public.
 */
public final class PdRecordDaoImpl implements PdRecordDao {
    public final PdRecordDeleteUpdateAdapter deleteAdapter;
    public final PdDatabase_Impl database;
    public final PdRecordInsertAdapter insertAdapter;
    public final PdRecordDeleteUpdateAdapter updateAdapter;

    public PdRecordDaoImpl(PdDatabase_Impl pdDatabase_Impl) {
        this.database = pdDatabase_Impl;
        this.insertAdapter = new PdRecordInsertAdapter(pdDatabase_Impl);
        // Both adapters share one class; 0 is the mode used for deleting and 1 the mode used for
        // updating.
        this.deleteAdapter = new PdRecordDeleteUpdateAdapter(pdDatabase_Impl, 0);
        this.updateAdapter = new PdRecordDeleteUpdateAdapter(pdDatabase_Impl, 1);
    }

    @Override // com.valtaza.pixeldraw.lib.db.PdRecordDao
    public final long insert(PdRecord pdRecord) {
        long insertAndReturnId;
        PdDatabase_Impl pdDatabase_Impl = this.database;
        pdDatabase_Impl.assertNotSuspendingTransaction();
        // Each write runs in its own transaction. It commits only if the adapter call returns
        // without throwing.
        pdDatabase_Impl.beginTransaction();
        try {
            insertAndReturnId = this.insertAdapter.insertAndReturnId(pdRecord);
            pdDatabase_Impl.setTransactionSuccessful();
        } finally {
            pdDatabase_Impl.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override // com.valtaza.pixeldraw.lib.db.PdRecordDao
    public final void update(PdRecord pdRecord) {
        PdDatabase_Impl pdDatabase_Impl = this.database;
        pdDatabase_Impl.assertNotSuspendingTransaction();
        pdDatabase_Impl.beginTransaction();
        try {
            this.updateAdapter.handle(pdRecord);
            pdDatabase_Impl.setTransactionSuccessful();
        } finally {
            pdDatabase_Impl.endTransaction();
        }
    }
}
