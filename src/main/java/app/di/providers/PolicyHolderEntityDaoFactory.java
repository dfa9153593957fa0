package app.di.providers;

import account.persistence.PolicyHolderDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the policy holder DAO from the database.
 */
public final class PolicyHolderEntityDaoFactory implements a_2 {
  public static PolicyHolderDao providePolicyHolderEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.providePolicyHolderEntityDao(database));
  }
}
