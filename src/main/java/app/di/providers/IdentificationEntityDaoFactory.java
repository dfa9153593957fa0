package app.di.providers;

import account.persistence.IdentificationDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the identification DAO from the database.
 */
public final class IdentificationEntityDaoFactory implements a_2 {
  public static IdentificationDao provideIdentificationEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideIdentificationEntityDao(database));
  }
}
