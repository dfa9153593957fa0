/*
 * Provides the base binding for the treatment history screen, exposing its progress bar, tab
 * layout, title and ViewPager2; the toolbar is accepted by the constructor but not kept. Instead
 * of inflating, it attaches a binding to a view that already exists. The one-argument bind
 * supplies the default component, and the other overload asks ViewDataBinding.bind to build the
 * binding for the treatment-history layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ke.co.mtiba.member.R;

public abstract class TreatmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    protected TreatmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, TabLayout tabLayout, TextView titleView, Toolbar toolbar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    /**
     * Use this for a view that has already been inflated from the treatment-history layout; no new
     * views are created.
     */
    public static TreatmentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static TreatmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that bind returns for this layout id to this type.
        return (TreatmentHistoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_treatment_history);
    }
}
