package app.di.providers;

import android.content.Context;

import com.bravelix.storage.database.BraveLixDatabase;

import xa.a_2;

/**
 * Provides the database instance for the context.
 */
public final class DatabaseFactory implements a_2 {
  public static BraveLixDatabase provideDatabase(Context context) {
    return dagger.internal.d_2.d(DaoModule.INSTANCE.provideDatabase(context));
  }
}
