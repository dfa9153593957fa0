package com.bravelix.flows.setup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the owner of the view model store.
public final class SetupOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public SetupOwnerProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
