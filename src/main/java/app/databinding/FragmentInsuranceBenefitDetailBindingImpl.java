/*
 * Concrete binding for the insurance benefit detail layout, whose root is a MotionLayout. It maps
 * the ten named views into an eleven-slot array, passes each to the parent in the order its
 * constructor expects, and keeps the root. No data is bound, so the dirty flag only tracks whether
 * a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public class FragmentInsuranceBenefitDetailBindingImpl extends FragmentInsuranceBenefitDetailBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Each id gets the slot the constructor reads: R.id.policyNumber is 5, so bindings[5] becomes
   * policyNumber.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final MotionLayout rootLayout;

  /**
   * -1 keeps hasPendingBindings true until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  static {
            sViewsWithIds.put(R.id.toolbar, 1);
            sViewsWithIds.put(R.id.titleView, 2);
            sViewsWithIds.put(R.id.header, 3);
            sViewsWithIds.put(R.id.label_policy_number, 4);
            sViewsWithIds.put(R.id.policyNumber, 5);
            sViewsWithIds.put(R.id.label_policy_period, 6);
            sViewsWithIds.put(R.id.policyPeriod, 7);
            sViewsWithIds.put(R.id.divider, 8);
            sViewsWithIds.put(R.id.tabLayout, 9);
            sViewsWithIds.put(R.id.viewPager2, 10);
        }

  public FragmentInsuranceBenefitDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: slot 0 for the root and slots 1 to 10 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentInsuranceBenefitDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order; swapping two would hand a view to
    // the wrong field or fail the cast.
    super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[7]
            , (TabLayout) bindings[9]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            , (ViewPager2) bindings[10]
            );
    this.rootLayout = (MotionLayout) bindings[0];
    // The root's tag is cleared before setRootTag puts this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks a pass pending; requestRebind runs outside the lock.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here, only the pending flags are cleared
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, returns false so no change causes a rebind.
    return false;
  }
}
