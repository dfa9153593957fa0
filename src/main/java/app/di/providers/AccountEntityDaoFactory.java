/*
 * Hands out the account DAO from DaoModule, throwing a NullPointerException through Dagger's
 * provides check if the module returns null.
 */
package app.di.providers;

import account.persistence.AccountDao;

import com.bravelix.storage.database.BraveLixDatabase;


/**
 * Provides the AccountDao from the database.
 */
public final class AccountEntityDaoFactory {
  public static AccountDao provideAccountEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAccountEntityDao(database));
  }
}
