/*
 * Base for the app's screen fragments. Each time a view is created, it closes dialogs, reports the
 * screen to the tracker, and makes the layout's toolbar the activity's action bar, driven by the
 * navigation controller. The preferences and tracker fields are filled through
 * BaseBraveLixFragmentSetters during injection; reading them before that throws. A view binding
 * may be stored, and it is dropped when the view is destroyed.
 */
package com.bravelix.flows;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.bravelix.common.CpSnowplowTracker;
import com.bravelix.utils.ScreenNames;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import ke.co.mtiba.member.R;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.data.Preferences;

import utils.DialogUtils;

public abstract class BaseBraveLixFragment extends HiltFragment {
    /**
     * Set by subclasses through setBinding or setViewBinding. It is null from onDestroyView until
     * the next binding is stored.
     */
    private androidx.viewbinding.ViewBinding binding;

    protected Preferences domainSettingRepository;

    protected CpSnowplowTracker tracker;

    public BaseBraveLixFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Use this method to start navigating back
     */
    public final void navigateBack() {
        ((BraveLixActivity) this.requireActivity()).navigateBack();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down the view, so no reference to the old view stays
        // held.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        DialogUtils.dismissDialogs(this);
        // The screen name is looked up from the runtime subclass's simple name, so each subclass
        // reports its own screen.
        getTracker().trackScreen(ScreenNames.Companion.fromClassName(getClass().getSimpleName()));

        NavController navController = FragmentKt.findNavController(this);
        // On these four destinations the action bar shows no Up arrow; on any other destination Up
        // is shown.
        Set topLevelDestinationIds = SetsKt.setOf(
                R.id.nav_treatment_history_list,
                R.id.navigation_benefits,
                R.id.navigation_clinics,
                R.id.navigation_account

        );
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationIds)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(new NavigateUpCallbackWrapper(NavigateUpFalseSupplier.INSTANCE))
                .build();

        // The toolbar is looked up in this fragment's own layout by the id toolbar.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(toolbar);

        NavigationUI.setupActionBarWithNavController(activity, navController, appBarConfiguration);
    }

    protected final Preferences getDomainSettingRepository() {
        Preferences preferences = this.domainSettingRepository;
        if (preferences != null) {
            return preferences;
        }
        // Throws when injection has not run yet; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("domainSettingRepository");
        return null;
    }

    protected final CpSnowplowTracker getTracker() {
        CpSnowplowTracker cpSnowplowTracker = this.tracker;
        if (cpSnowplowTracker != null) {
            return cpSnowplowTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }

    protected final androidx.viewbinding.ViewBinding getViewBinding() {
        return this.binding;
    }

    protected final void setBinding(androidx.viewbinding.ViewBinding viewBinding) {
        this.binding = viewBinding;
    }

    /**
     * Same as setBinding; both store into binding.
     */
    protected final void setViewBinding(androidx.viewbinding.ViewBinding viewBinding) {
        setBinding(viewBinding);
    }

    protected final void showMessage(String message) {
        // Delegates to the host activity, which must be a BraveLixActivity or the cast fails.
        Intrinsics.checkNotNullParameter(message, "message");
        ((BraveLixActivity) requireActivity()).showMessage(message);
    }
}
