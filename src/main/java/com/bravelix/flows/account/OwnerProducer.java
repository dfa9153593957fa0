package com.bravelix.flows.account;

import androidx.fragment.app.Fragment;

import ib.a_2;

import jb.n_2;

/**
 * Always returns the fragment passed in. That fragment supplies the view model store.
 */
public final class OwnerProducer extends n_2<Fragment> implements a_2<Fragment> {
    final Fragment fragment;
    
    public OwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment b() {
        return fragment;
    }

}
