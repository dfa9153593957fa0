/*
 * Hands out the identification DAO taken from DaoModule, with Dagger's provides check throwing if
 * the module returns null.
 */
package app.di.providers;

import account.persistence.IdentificationDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class IdentificationEntityDaoFactory {
  public static IdentificationDao provideIdentificationEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideIdentificationEntityDao(database));
  }
}
