/*
 * Returns the invoice DAO from DaoModule, throwing a NullPointerException when the module yields
 * null.
 */
package app.di.providers;

import app.db.InvoiceDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class InvoiceEntityDaoFactory {
  public static InvoiceDao provideInvoiceEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideInvoiceEntityDao(database));
  }
}
