/*
 * Turns a function that yields a ViewModelStoreOwner into one that yields its ViewModelStore,
 * asking the owner again on each call.
 */
package com.bravelix.flows.clinics

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
