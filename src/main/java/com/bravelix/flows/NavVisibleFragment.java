/*
 * Base for screens that run the shared toolbar setup and then make the host activity's navigation
 * visible.
 */
package com.bravelix.flows;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavVisibleFragment extends BaseBraveLixFragment {
    public NavVisibleFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((BraveLixActivity) requireActivity()).setNavigationVisibility(View.VISIBLE);
    }
}
