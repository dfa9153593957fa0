/*
 * Provides the database from DaoModule.provideDatabase, rejecting a null result with Dagger's
 * provides check.
 */
package app.di.providers;

import android.content.Context;

import com.bravelix.storage.database.BraveLixDatabase;


public final class DatabaseFactory {
  public static BraveLixDatabase provideDatabase(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideDatabase(context));
  }
}
