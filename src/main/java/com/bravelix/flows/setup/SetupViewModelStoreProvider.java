package com.bravelix.flows.setup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetupViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   /**
    * Store lookup is deferred to invoke, so the owner is asked only when the view model is first read.
    */
   final Function0 ownerProducer;

   public SetupViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
   }
}
