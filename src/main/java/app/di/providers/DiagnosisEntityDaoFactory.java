package app.di.providers;

import app.db.DiagnosisDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the DiagnosisDao from the database.
 */
public final class DiagnosisEntityDaoFactory implements a_2 {
  public static DiagnosisDao provideDiagnosisEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideDiagnosisEntityDao(database));
  }
}
