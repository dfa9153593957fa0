/*
 * Supplies Hilt-style injection to the splash activity. The constructor registers a
 * context-available listener, so inject() runs once the activity's context is ready during
 * onCreate. inject() gets the generated component through the lazily built
 * ActivityComponentManager, casts it to OnBoardingActivityInjector and passes this activity to it.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.bravelix.flows.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Allows this activity to be visible by the Hilt DI library
 */
public abstract class InjectableSplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Guards inject() so a second context-available callback does not inject twice.
     */
    private boolean injected = false;

    InjectableSplashActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableSplashActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again under the lock so two threads racing here create only one manager.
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OnBoardingActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
