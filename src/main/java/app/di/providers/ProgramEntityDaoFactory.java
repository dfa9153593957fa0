/*
 * Passes the database to DaoModule and hands back its ProgramDao, and Dagger's provides check
 * throws a NullPointerException on null.
 */
package app.di.providers;

import account.persistence.ProgramDao;

import com.bravelix.storage.database.BraveLixDatabase;


/**
 * Provides the ProgramDao through provideProgramEntityDao.
 */
public final class ProgramEntityDaoFactory {
  public static ProgramDao provideProgramEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideProgramEntityDao(database));
  }
}
