package app.di.providers;

import app.db.InvoiceDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the InvoiceDao from the database.
 */
public final class InvoiceEntityDaoFactory implements a_2 {
  public static InvoiceDao provideInvoiceEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideInvoiceEntityDao(database));
  }
}
