/*
 * Declares the views of the insurance benefit detail layout that callers use: policy number and
 * period texts, the title, the tab strip and the pager. It builds the binding by inflating the
 * layout, either with the default component or with a given one; the concrete subclass supplies
 * all ten views to the constructor and five are kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public abstract class FragmentInsuranceBenefitDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView policyNumber;

  @NonNull
  public final MaterialTextView policyPeriod;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager2 viewPager2;

  protected FragmentInsuranceBenefitDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ConstraintLayout header,
      MaterialTextView labelPolicyNumber, MaterialTextView labelPolicyPeriod,
      MaterialTextView policyNumber, MaterialTextView policyPeriod, TabLayout tabLayout,
      TextView titleView, Toolbar toolbar, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyNumber = policyNumber;
    this.policyPeriod = policyPeriod;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static FragmentInsuranceBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot go unchanged to the layout
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsuranceBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_insurance_benefit_detail with the given inflater and
    // returns its binding typed as this class; when attachToRoot is true the new view is added to
    // root.
    return ViewDataBinding.<FragmentInsuranceBenefitDetailBinding>inflateInternal(inflater, R.layout.fragment_insurance_benefit_detail, root, attachToRoot, component);
  }
}
