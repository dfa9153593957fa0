/*
 * Returns the payment DAO from DaoModule, throwing a NullPointerException when the module yields
 * null.
 */
package app.di.providers;

import app.db.PaymentDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class PaymentEntityDaoFactory {
  public static PaymentDao providePaymentEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providePaymentEntityDao(database));
  }
}
