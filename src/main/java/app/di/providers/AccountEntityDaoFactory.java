package app.di.providers;

import account.persistence.AccountStatusDao;

import com.bravelix.storage.database.BraveLixDatabase;


/**
 * Provides the AccountStatusDao from the database.
 */
public final class AccountEntityDaoFactory {
  public static AccountStatusDao provideAccountEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAccountEntityDao(database));
  }
}
