package app.di.providers;

import app.db.PaymentDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the PaymentDao from the database.
 */
public final class PaymentEntityDaoFactory implements a_2 {
  public static PaymentDao providePaymentEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.providePaymentEntityDao(database));
  }
}
