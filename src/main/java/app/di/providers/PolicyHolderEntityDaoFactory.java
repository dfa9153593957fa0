/*
 * Returns the policy holder DAO from DaoModule, throwing a NullPointerException if the module
 * yields null.
 */
package app.di.providers;

import account.persistence.PolicyHolderDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class PolicyHolderEntityDaoFactory {
  public static PolicyHolderDao providePolicyHolderEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providePolicyHolderEntityDao(database));
  }
}
