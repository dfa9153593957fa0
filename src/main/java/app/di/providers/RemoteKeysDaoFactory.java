package app.di.providers;

import app.db.RemoteKeyDao;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the RemoteKeyDao from the database.
 */
public final class RemoteKeysDaoFactory implements a_2 {
  public static RemoteKeyDao provideRemoteKeysDao(BraveLixDatabase database) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideRemoteKeysDao(database));
  }
}
