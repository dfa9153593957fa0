/*
 * Returns the invoice item DAO from DaoModule, throwing a NullPointerException if the module
 * yields null.
 */
package app.di.providers;

import app.db.InvoiceItemDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class InvoiceItemEntityDaoFactory {
  public static InvoiceItemDao provideInvoiceItemEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideInvoiceItemEntityDao(database));
  }
}
