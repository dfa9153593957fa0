package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

import xa.a_2;

/**
 * Passes on the security and I/O exceptions from building the encrypted preferences.
 */
public final class EncryptedPreferencesFactory implements a_2 {
  public static SharedPreferences provideEncryptedPreferences(Context context)
      throws GeneralSecurityException, IOException {
    return dagger.internal.d_2.d(AppModule.INSTANCE.provideEncryptedPreferences(context));
  }
}
