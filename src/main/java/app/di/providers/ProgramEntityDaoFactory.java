package app.di.providers;

import account.persistence.AccountDetailsDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the AccountDetailsDao through provideProgramEntityDao.
 */
public final class ProgramEntityDaoFactory implements a_2 {
  public static AccountDetailsDao provideProgramEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideProgramEntityDao(database));
  }
}
