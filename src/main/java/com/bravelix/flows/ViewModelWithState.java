/*
 * View model base that holds an AutoDisposable for subclasses and one text value. Observers see
 * the text read-only, while subclasses write it through the mutable form.
 */
package com.bravelix.flows;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravelix.common.AutoDisposable;

public class ViewModelWithState extends ViewModel {
    private final AutoDisposable disposables = new AutoDisposable();
    private final LiveData<String> text;
    private final MutableLiveData<String> mutableText = new MutableLiveData<>();

    public ViewModelWithState() {
        // Both fields refer to the same object; the read-only type keeps observers from setting
        // values.
        this.text = this.mutableText;
    }

    protected final AutoDisposable getDisposables() {
        return this.disposables;
    }

    public final LiveData<String> getText() {
        return this.text;
    }

    protected final MutableLiveData<String> getMutableText() {
        return this.mutableText;
    }
}
