/*
 * Returns the diagnosis DAO from DaoModule, throwing a NullPointerException if the module yields
 * null.
 */
package app.di.providers;

import app.db.DiagnosisDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class DiagnosisEntityDaoFactory {
  public static DiagnosisDao provideDiagnosisEntityDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideDiagnosisEntityDao(database));
  }
}
