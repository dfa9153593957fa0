package app.di.providers;

import account.persistence.AccountStatusDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the AccountStatusDao from the database.
 */
public final class AccountEntityDaoFactory implements a_2 {
  public static AccountStatusDao provideAccountEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideAccountEntityDao(database));
  }
}
