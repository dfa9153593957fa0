package app.di.providers;

import app.db.InvoiceItemDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the InvoiceItemDao from the database.
 */
public final class InvoiceItemEntityDaoFactory implements a_2 {
  public static InvoiceItemDao provideInvoiceItemEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideInvoiceItemEntityDao(database));
  }
}
