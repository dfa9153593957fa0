package com.bravelix.flows.setup;

import androidx.fragment.app.Fragment;

import ib.a_2;

import jb.n_2;

// Supplies the fragment itself as the owner of the view model store.
public final class SetupOwnerProducer extends n_2<Fragment> implements a_2<Fragment> {
   final Fragment fragment;

   public SetupOwnerProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment b() {
      return this.fragment;
   }
}
