package app.ui.setup;

import app.inject.ComponentProvider;

public final class SetupViewModelClassProvider implements ComponentProvider {

    public static String getClassName() {
        // Passes the key through Preconditions.checkNotNullFromProvides before returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SetupViewModelKey.getClassName());
    }
}
