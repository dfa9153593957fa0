package app.di.providers;

import app.db.TreatmentDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the TreatmentDao from the database.
 */
public final class TreatmentEntityDaoFactory implements a_2 {
  public static TreatmentDao provideTreatmentEntityDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideTreatmentEntityDao(database));
  }
}
