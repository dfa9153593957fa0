package com.bravelix.flows.auth;

/**
 * HiltAppCompatActivity casts the object from generatedComponent() to this type and calls inject on it.
 */
public interface PasswordActivityInjector
{

    public abstract void inject(PasswordActivity passwordActivity);
}
