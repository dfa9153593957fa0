package app.di.providers;

import account.persistence.BeneficiaryAccountDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the beneficiary account DAO from the database.
 */
public final class BeneficiaryAccountEntityDaoFactory implements a_2 {
  public static BeneficiaryAccountDao provideBeneficiaryAccountEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideBeneficiaryAccountEntityDao(database));
  }
}
