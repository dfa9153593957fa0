/*
 * Base activity that sets up Dagger Hilt field injection for LoginActivity. The constructor
 * registers a context-available listener whose callback calls inject(). inject() gets the activity
 * component from a lazily built ActivityComponentManager and has it inject the concrete
 * LoginActivity once. The default ViewModel factory is also routed through Hilt, so ViewModels can
 * be built from the activity component.
 */
package com.bravelix.flows.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLoginActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked read in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    HiltLoginActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltLoginActivity activity = HiltLoginActivity.this;
                activity.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second null test under componentLock stops two threads from each
     * creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The injected flag turns repeat calls into no-ops. The casts throw ClassCastException unless
     * the component implements LoginActivityInjector and this instance is a LoginActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoginActivityInjector) generatedComponent()).injectActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
