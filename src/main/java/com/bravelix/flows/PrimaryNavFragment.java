/*
 * Base for top-level screens: after the shared setup it shows the toolbar, marks the activity as
 * top level and hides its navigation.
 */
package com.bravelix.flows;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.ActivityExtensions;

public abstract class PrimaryNavFragment extends BaseBraveLixFragment {
    public PrimaryNavFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final BraveLixActivity activity = (BraveLixActivity) requireActivity();
        ActivityExtensions.setToolbarVisible(activity, true);
        ActivityExtensions.setTopLevel(activity, true);
        // Unlike NavVisibleFragment, this hides navigation with GONE, which also frees the layout
        // space it took.
        activity.setNavigationVisibility(View.GONE);
    }
}
