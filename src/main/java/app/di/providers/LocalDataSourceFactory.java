package app.di.providers;

import app.data.Listener;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Builds the local data source from the database.
 */
public final class LocalDataSourceFactory implements a_2 {
  public static Listener provideLocalDataSource(BraveLixDatabase database) {
    return dagger.internal.d_2.d(AppModule.INSTANCE.provideLocalDataSource(database));
  }
}
