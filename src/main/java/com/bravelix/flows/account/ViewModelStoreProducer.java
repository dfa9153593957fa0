package com.bravelix.flows.account;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import ib.a_2;

import jb.m_2;
import jb.n_2;

/**
 * Looks the store up each time b() is called rather than keeping it. The owner must implement
 * t0_2, or the cast throws ClassCastException.
 */
public final class ViewModelStoreProducer extends n_2<s0_2> implements a_2<s0_2> {
    final a_2 ownerProducer;
    
    public ViewModelStoreProducer(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final s0_2 b() {
        s0_2 viewModelStore = ((t0_2)ownerProducer.b()).getViewModelStore();
        m_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

}
