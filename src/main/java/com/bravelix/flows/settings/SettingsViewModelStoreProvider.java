package com.bravelix.flows.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ib.a_2;

import jb.n_2;

public final class SettingsViewModelStoreProvider extends n_2<ViewModelStore> implements a_2<ViewModelStore> {
   /**
    * Store lookup is deferred to b, so the owner is asked only when the view model is first read.
    */
   final a_2 ownerProducer;

   public SettingsViewModelStoreProvider(a_2 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore b() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.b()).getViewModelStore();
      return viewModelStore;
   }
}
