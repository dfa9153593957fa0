package com.bravelix.flows.settings;

import androidx.fragment.app.Fragment;

import ib.a_2;

import jb.n_2;

// Supplies the fragment itself as the owner of the view model store.
public final class SettingsOwnerProducer extends n_2<Fragment> implements a_2<Fragment> {
   final Fragment fragment;

   /**
    * Holds the fragment itself as the store owner, so the view model lives and dies with this
    * fragment.
    */
   public SettingsOwnerProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment b() {
      return this.fragment;
   }
}
