package com.bravelix.flows.auth;

import android.content.Context;

import androidx.lifecycle.q0_2;

/**
 * Builds its component manager on demand and injects itself once, as a PasswordActivity.
 */
public abstract class HiltAppCompatActivity extends androidx.appcompat.app.d_2
    implements x9.b_2
{

    HiltAppCompatActivity()
    {
        componentManagerLock = new Object();
        injected = false;
        // Registered in the constructor, so injection is set up before any context-available
        // callback can fire.
        registerInjectionListener();
    }

    private void registerInjectionListener()
    {
        addOnContextAvailableListener(new b.b_2() {

            @Override
            public void a(Context context)
            {
                inject();
            }
        });
    }

    @Override
    public final Object c()
    {
        return getComponentManager().c();
    }

    /**
     * The volatile field plus the second null check under the lock mean only one manager is
     * created, even when several threads call this at once.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager()
    {
        if(componentManager == null)
            synchronized(componentManagerLock)
            {
                if(componentManager == null)
                    componentManager = createComponentManager();
            }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager()
    {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject()
    {
        // The flag is set before injecting, so repeated callbacks inject at most once.
        if(!injected)
        {
            injected = true;
            ((PasswordActivityInjector)c()).inject((PasswordActivity)x9.d_2.a(this));
        }
    }

    @Override
    public q0_2.b_2 getDefaultViewModelProviderFactory()
    {
        return v9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;
}
