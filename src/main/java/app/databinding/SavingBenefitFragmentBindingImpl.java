/*
 * Concrete binding for the savings-benefit screen. mapBindings fills an eleven-slot array with the
 * root and the ten id-listed views, the private constructor casts each slot to the base class's
 * parameter types, and invalidateAll schedules a first rebind. Without variables, executeBindings
 * just clears the dirty flag, so all view content comes from callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

public class SavingBenefitFragmentBindingImpl extends SavingBenefitFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots must match the casts in the private constructor. Slot 0 is the root, so the ten ids fill
   * slots 1 to 10 and mapBindings is given a count of 11.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.textView35, 3);
    sViewsWithIds.put(R.id.balance, 4);
    sViewsWithIds.put(R.id.textView37, 5);
    sViewsWithIds.put(R.id.savings, 6);
    sViewsWithIds.put(R.id.save, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.emptyState, 9);
    sViewsWithIds.put(R.id.emptyStateImage, 10);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SavingBenefitFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SavingBenefitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 4 (balance) comes first,
    // then slot 9 (emptyState) and slot 10 (emptyStateImage).
    super(bindingComponent, root, 0,  (TextView) bindings[4],  (TextView) bindings[9],  (ImageView) bindings[10],  (ProgressBar) bindings[8],  (Button) bindings[7],  (RecyclerView) bindings[6],  (TextView) bindings[3],  (TextView) bindings[5],  (TextView) bindings[2],  (Toolbar) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings reports true until the next executeBindings sets this back to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
