/*
 * Base for nested screens: after the shared setup it shows the toolbar, marks the activity as not
 * top level and hides navigation with GONE.
 */
package com.bravelix.flows;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.ActivityExtensions;

public abstract class SecondaryNavFragment extends BaseBraveLixFragment {
    public SecondaryNavFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final BraveLixActivity activity = (BraveLixActivity) requireActivity();
        ActivityExtensions.setToolbarVisible(activity, true);
        // Passing false here is the one step that differs from PrimaryNavFragment.
        ActivityExtensions.setTopLevel(activity, false);
        activity.setNavigationVisibility(View.GONE);
    }
}
