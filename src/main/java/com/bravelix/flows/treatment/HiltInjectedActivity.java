/*
 * Hilt dependency injection for TreatmentDetailActivity is wired in here. The constructor
 * registers a context-available listener, and when the context arrives that listener calls
 * inject(). inject() lazily builds the ActivityComponentManager, takes its generated component,
 * casts it to TreatmentDetailInjector and injects the activity. The manager is built at most once
 * under a double-checked lock, and the injected flag blocks a second injection. ViewModel lookups
 * go through a Hilt factory that wraps the default one.
 */
package com.bravelix.flows.treatment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedActivity extends AppCompatActivity
        implements GeneratedComponentManager {
    // Generated component manager.
    private volatile ActivityComponentManager componentManager;

    // Create lock.
    private final Object componentLock = new Object();

    // Flag that ensures that injection runs only once.
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltInjectedActivity() {
        super();
        // Registering here puts the listener in place before the activity's context becomes
        // available, so injection happens before subclass code runs in onCreate.
        setupContextListener();
    }

    // Set up an OnContextAvailableListener so that injection happens
    // as soon as the context becomes available.
    private void setupContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {

                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, called at most once through componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            injected = true;
            (
                    (TreatmentDetailInjector) generatedComponent()).inject((TreatmentDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided ViewModels come from Hilt's factory, and all others fall back to the
        // wrapped default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
