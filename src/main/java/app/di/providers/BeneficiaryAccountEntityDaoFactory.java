/*
 * Gives the beneficiary account DAO from DaoModule, passed through Dagger's check that a provides
 * method does not return null.
 */
package app.di.providers;

import account.persistence.BeneficiaryAccountDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class BeneficiaryAccountEntityDaoFactory {
  public static BeneficiaryAccountDao provideBeneficiaryAccountEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideBeneficiaryAccountEntityDao(database));
  }
}
