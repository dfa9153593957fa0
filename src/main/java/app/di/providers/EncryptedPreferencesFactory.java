package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;


/**
 * Passes on the security and I/O exceptions from building the encrypted preferences, unchecked,
 * since the component that calls this declares none.
 */
public final class EncryptedPreferencesFactory {
  public static SharedPreferences provideEncryptedPreferences(Context context) {
    try {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEncryptedPreferences(context));
    } catch (GeneralSecurityException | IOException e) {
      throw new IllegalStateException("Unable to open the encrypted preferences", e);
    }
  }
}
