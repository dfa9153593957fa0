package com.bravelix.flows.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the owner of the view model store.
public final class SettingsOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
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
   public final Fragment invoke() {
      return this.fragment;
   }
}
