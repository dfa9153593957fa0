/*
 * Base activity that creates a Hilt ActivityComponentManager on first use and injects the
 * activity's fields once its context becomes available. Injection casts the generated component to
 * PasswordActivityInjector and this object to PasswordActivity, so the concrete subclass must be
 * PasswordActivity. View models obtained through the default factory go through Hilt's activity
 * factory, which wraps the superclass's factory.
 */
package com.bravelix.flows.auth;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltAppCompatActivity extends androidx.appcompat.app.AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManager
{

    HiltAppCompatActivity()
    {
        componentManagerLock = new Object();
        injected = false;
        // The listener fires from ComponentActivity's onCreate, so injected fields are set before
        // code after super.onCreate runs.
        registerInjectionListener();
    }

    private void registerInjectionListener()
    {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context)
            {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager()
    {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if(componentManager == null)
            synchronized(componentManagerLock)
            {
                if(componentManager == null)
                    componentManager = createComponentManager();
            }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager()
    {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject()
    {
        // Guards against a second injection if the context becomes available again.
        if(!injected)
        {
            injected = true;
            ((PasswordActivityInjector)generatedComponent()).inject((PasswordActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
}
