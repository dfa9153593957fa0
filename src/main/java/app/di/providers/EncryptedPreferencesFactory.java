package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

import dagger.internal.Factory;

/**
 * Passes on the security and I/O exceptions from building the encrypted preferences.
 */
public final class EncryptedPreferencesFactory {
  public static SharedPreferences provideEncryptedPreferences(Context context)
      throws GeneralSecurityException, IOException {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEncryptedPreferences(context));
  }
}
