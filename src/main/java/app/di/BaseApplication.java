/*
 * Gives the application a lazily built Dagger component and injects the application subclass from
 * that component during onCreate.
 */
package app.di;

import android.app.Application;

import com.bravelix.MemberApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * The supplier runs only when the manager first needs the component, and it builds the
     * component with this application as the context module's context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((MemberAppInjector) generatedComponent()).injectMemberApp((MemberApp) UnsafeCasts.unsafeCast(this));
        // Injection runs before Application.onCreate, so fields are already set when base startup
        // runs. The unchecked cast requires this instance to actually be a MemberApp.
        super.onCreate();
    }
}
