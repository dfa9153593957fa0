/*
 * Hilt base activity that builds its component manager lazily and injects itself once, when a
 * context first becomes available. The generated component is cast to BraveLixActivityInjector and
 * this instance to BraveLixActivity, so the runtime object must be a BraveLixActivity. Default
 * view-model factories are wrapped so Hilt-provided view models can be created.
 */
package com.bravelix.flows;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject, so repeated context callbacks do not inject twice.
     */
    private boolean injected = false;

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BraveLixActivityInjector) generatedComponent()).injectActivity((BraveLixActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltAppCompatActivity() {
        // Registered in the constructor so injection runs as soon as the activity first gets a
        // context.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltAppCompatActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field is read without the lock, and the locked
        // second check makes sure only one manager is created when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
