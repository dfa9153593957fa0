package com.bravelix.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a view model's Rx subscriptions and disposes of them when the screen lifecycle it is bound
 * to is destroyed. It stays usable afterwards, so a screen created again can bind it anew.
 */
public final class AutoDisposable implements DefaultLifecycleObserver {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Binds to the lifecycle of a screen; binding again to the same lifecycle changes nothing. */
    public void bindTo(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing the observer lets a recreated screen bind again without a stale registration.
        owner.getLifecycle().removeObserver(this);
        // clear, not dispose, keeps the composite open; after dispose, every later add would be
        // disposed at once.
        disposables.clear();
    }
}
