package app.di.providers;

import account.persistence.InsurancePackageDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the insurance package DAO from the database.
 */
public final class InsurancePackageDaoFactory implements a_2 {
  public static InsurancePackageDao provideInsurancePackageDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideInsurancePackageDao(database));
  }
}
