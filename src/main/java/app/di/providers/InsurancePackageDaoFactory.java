/*
 * Returns the insurance package DAO from DaoModule, throwing a NullPointerException if the module
 * yields null.
 */
package app.di.providers;

import account.persistence.InsurancePackageDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class InsurancePackageDaoFactory {
  public static InsurancePackageDao provideInsurancePackageDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideInsurancePackageDao(database));
  }
}
