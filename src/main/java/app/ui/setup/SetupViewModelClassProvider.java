package app.ui.setup;

import app.inject.ComponentProvider;

public final class SetupViewModelClassProvider implements ComponentProvider {

    public static String getClassName() {
        // Passes the key through dagger.internal.d_2.d before returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SetupViewModelKey.getClassName());
    }
}
