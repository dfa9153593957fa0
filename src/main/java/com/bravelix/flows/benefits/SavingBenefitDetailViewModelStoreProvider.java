/*
 * Calls the owner producer on each invoke and casts its result to ViewModelStoreOwner before
 * returning that owner's store; a producer that yields any other object fails there with
 * ClassCastException.
 */
package com.bravelix.flows.benefits;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Resolves the view model store from the owner given by the owner producer.
public final class SavingBenefitDetailViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    public SavingBenefitDetailViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
