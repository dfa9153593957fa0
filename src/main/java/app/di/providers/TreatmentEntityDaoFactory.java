/*
 * Returns the treatment DAO from DaoModule, throwing a NullPointerException if the module yields
 * null.
 */
package app.di.providers;

import app.db.TreatmentDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class TreatmentEntityDaoFactory {
  public static TreatmentDao provideTreatmentEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideTreatmentEntityDao(database));
  }
}
