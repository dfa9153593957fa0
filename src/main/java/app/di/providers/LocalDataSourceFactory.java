/*
 * Builds the local data source through AppModule, which wraps the given database in
 * LocalDataSourceImpl, and rejects a null result.
 */
package app.di.providers;

import app.data.LocalDataSource;

import com.bravelix.storage.database.BraveLixDatabase;


public final class LocalDataSourceFactory {
  public static LocalDataSource provideLocalDataSource(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalDataSource(database));
  }
}
