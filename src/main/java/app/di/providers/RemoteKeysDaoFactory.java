/*
 * Returns the remote key DAO from DaoModule, throwing a NullPointerException when the module
 * yields null.
 */
package app.di.providers;

import app.db.RemoteKeyDao;

import com.bravelix.storage.database.BraveLixDatabase;


public final class RemoteKeysDaoFactory {
  public static RemoteKeyDao provideRemoteKeysDao(BraveLixDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideRemoteKeysDao(database));
  }
}
