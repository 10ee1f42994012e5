/*
 * Implements SelbeRexQueries for drafted ads by holding Room statement helpers built from one
 * database and running deletes through them. Both delete methods follow the same order: acquire a
 * statement, run it in a transaction that is marked successful only after the update, end the
 * transaction, then release the statement in an outer finally.
 */
package c9;

import co.melnoDex.app.data.local.database.SelbeRexDb;

import adapters.EntityAdapter;

import statements.DraftedAdStatement;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import converters.ListConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SelbeRexDao implements SelbeRexQueries {
    public final DraftedAdStatement __deleteAdapterOfCreateAdEntity;
    public final EntityAdapter __insertionAdapterOfCreateAdEntity;
    public final ListConverter __converter = new ListConverter();
    public final DraftedAdStatement __updateAdapterOfCreateAdEntity;
    public final RoomDatabase __db;
    public final DraftedAdStatement __preparedStmtOfDeleteAll;

    /**
     * Each helper is built once per DAO and reused; the three DraftedAdStatement instances differ
     * only by the integer passed with the database.
     */
    public SelbeRexDao(final SelbeRexDb database) {
        this.__db = database;
        this.__insertionAdapterOfCreateAdEntity = new EntityAdapter(this, database, 7);
        this.__deleteAdapterOfCreateAdEntity = new DraftedAdStatement(database, 0);
        this.__updateAdapterOfCreateAdEntity = new DraftedAdStatement(database, 1);
        this.__preparedStmtOfDeleteAll = new DraftedAdStatement(database, 2);
    }

    public final void deleteById(final long id) {
        // Rejects main-thread calls before any statement is acquired.
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__deleteAdapterOfCreateAdEntity.acquire();
        // The id fills the statement's first placeholder before the transaction opens.
        _stmt.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back, which is what happens
                // if executeUpdateDelete throws.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Returns the statement to its helper even when the transaction calls fail.
            this.__deleteAdapterOfCreateAdEntity.release(_stmt);
        }
    }

    /**
     * Deletes every drafted ad inside a transaction, on Room's transaction executor.
     */
    @Override
    public final Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Run with no bound arguments, exactly as prepared.
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }
}
