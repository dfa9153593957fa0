/*
 * Lists treatment history with one tab per account. The fragment-scoped TreatmentHistoryViewModel
 * exposes the history, and onViewCreated observes it on the view lifecycle. Each emission hides
 * the progress bar; loading shows it again, and an error goes to showMessage. Success builds a
 * TreatmentPagerAdapter over the account list and labels each tab with that account's formatted
 * program name. The view binding is stored through a ReadWriteProperty delegate keyed by
 * delegatedProperties[0].
 */
package com.bravelix.flows.treatment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.bravelix.core.extensions.ViewLifecycleKt;
import com.bravelix.flows.NavVisibleFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.TreatmentHistoryBinding;
import app.domain.DomainAccount;
import app.domain.DomainProgram;
import utils.Formatters;
import app.result.ApiResult;
import utils.ViewExtensions;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import ke.co.mtiba.member.R;

public final class TreatmentHistoryFragment extends NavVisibleFragment {
    private final Lazy viewModelLazy;

    private final ReadWriteProperty<Fragment, TreatmentHistoryBinding> bindingDelegate;

    public TreatmentHistoryFragment() {
        super(R.layout.fragment_treatment_history);
        // The owner is this fragment, so the view model lives in its own ViewModelStore rather
        // than the activity's.
        Function0<Fragment> ownerProducer = () -> {
            return this;
        };

        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TreatmentHistoryViewModel.class), () -> {
            return ownerProducer.invoke().getViewModelStore();
        }, this::getDefaultViewModelCreationExtras, null);

        bindingDelegate = ViewLifecycleKt.viewLifecycle(this);
    }

    private void setBinding(TreatmentHistoryBinding binding) {
        bindingDelegate.setValue(this, delegatedProperties[0], binding);
    }

    private TreatmentHistoryBinding getBinding() {
        return bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private TreatmentHistoryViewModel getViewModel() {
        return (TreatmentHistoryViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBinding(TreatmentHistoryBinding.bind(view));
        getBinding().titleView.setText(getString(R.string.treatments));
        // getViewLifecycleOwner drops the observer when the view is destroyed, so a recreated view
        // does not get duplicate callbacks.
        getViewModel().observeTreatmentHistory().observe(getViewLifecycleOwner(), result -> {
            // Hidden first on every emission, so only a loading result leaves it visible.
            getBinding().progressBar.setVisibility(View.GONE);
            if (result instanceof ApiResult.ResourceError) {
                String error = ((ApiResult.ResourceError) result).getMessage();
                showMessage(error != null ? error : "");
            } else if (result instanceof ApiResult.ResourceLoading) {
                ViewExtensions.show(getBinding().progressBar);
            } else if (result instanceof ApiResult.ResourceSuccess) {
                // Pages and tabs both index the same success list, so tab i names the account
                // shown on page i.
                getBinding().viewPager.setAdapter(new TreatmentPagerAdapter(getChildFragmentManager(), getLifecycle(), (List) ((ApiResult.ResourceSuccess) result).getData()));
                new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, (tab, position) -> {
                    // A null program or name leaves the tab text null; otherwise
                    // Formatters.formatText produces the label.
                    DomainProgram program = ((DomainAccount) ((List) ((ApiResult.ResourceSuccess) result).getData()).get(position)).getProgram();
                    String name = program != null ? program.getName() : null;
                    String tabName = name != null ? Formatters.formatText(name) : null;
                    tab.setText(tabName);
                }).attach();
            }
        });
    }

    /**
     * Describes the property named "binding" for the delegate; getBinding and setBinding both pass
     * entry 0.
     */
    final static KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(TreatmentHistoryFragment.class, "binding", "getBinding()Lcom/bravelix/databinding/FragmentTreatmentHistoryBinding;", 0))};
}
