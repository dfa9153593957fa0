package app.di.providers;

import account.persistence.AccountDetailsDao;

import com.bravelix.storage.database.BraveLixDatabase;


/**
 * Provides the AccountDetailsDao through provideProgramEntityDao.
 */
public final class ProgramEntityDaoFactory {
  public static AccountDetailsDao provideProgramEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideProgramEntityDao(database));
  }
}
