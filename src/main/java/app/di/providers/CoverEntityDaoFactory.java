/*
 * Returns the cover DAO from DaoModule, throwing a NullPointerException if the module yields null.
 */
package app.di.providers;

import account.persistence.CoverDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class CoverEntityDaoFactory {
  public static CoverDao provideCoverEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideCoverEntityDao(database));
  }
}
