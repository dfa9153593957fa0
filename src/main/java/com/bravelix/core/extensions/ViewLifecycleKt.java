/*
 * Builds a property delegate for a Fragment that holds one value tied to the fragment's view. On
 * construction the delegate watches the fragment's view-lifecycle-owner LiveData. It registers
 * itself as an observer on each non-null owner's lifecycle, and when that lifecycle reaches
 * onDestroy it clears the value. Reads throw while nothing is held, so the value must be set once
 * the view exists and read only before the view is destroyed.
 */
package com.bravelix.core.extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class ViewLifecycleKt {
    public static final <T> ReadWriteProperty<Fragment, T> viewLifecycle(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");

        // A local class, so each call to viewLifecycle yields a separate delegate with its own
        // value.
        final class ViewLifecycleProperty implements ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
            private T value;

            private final void observeOwner(ViewLifecycleProperty observer, LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(observer, "this$0");

                Lifecycle lifecycle;
                // The owner LiveData emits null when the view is torn down. That case is skipped,
                // so only a live view lifecycle gets this observer.
                if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
                    lifecycle.addObserver(observer);
                }
            }

            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onResume(lifecycleOwner);
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStop(lifecycleOwner);
            }

            // The view is gone, so the held value is released
            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                this.value = null;
            }

            @Override
            public T getValue(Fragment thisRef, KProperty<?> property) {
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                T current = this.value;
                // A null value, whether never set, cleared in onDestroy or set to null through
                // setValue, raises IllegalStateException instead of being returned.
                if (current == null) {
                    throw new IllegalStateException("Called before onCreateView or after onDestroyView.");
                }
                return current;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, T value) {
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.value = value;
            }

            ViewLifecycleProperty() {
                // The LiveData is observed with the fragment itself as lifecycle owner, so this
                // observation ends when the fragment is destroyed.
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, owner -> observeOwner(this, owner));
            }
        }
        return new ViewLifecycleProperty();
    }
}
