package app.di.providers;

import account.persistence.CoverDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the CoverDao from the database.
 */
public final class CoverEntityDaoFactory implements a_2 {
  public static CoverDao provideCoverEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideCoverEntityDao(database));
  }
}
