/*
 * Concrete binding for fragment_benefit. The id table puts five views into slots 1 to 5, and the
 * constructor passes them to the base class with the root in slot 0. A dirty flag shared by
 * invalidateAll, hasPendingBindings and executeBindings records whether the empty rebind pass has
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

public class FragmentBenefitBindingImpl extends FragmentBenefitBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root layout; slots 1 to 5 are these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.primaryName, 3);
    sViewsWithIds.put(R.id.benefits, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentBenefitBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root and the five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentBenefitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor's parameters, benefits (slot 4) first and toolbar
    // (slot 1) last.
    super(bindingComponent, root, 0,  (RecyclerView) bindings[4],  (TextView) bindings[3],  (ProgressBar) bindings[5],  (TextView) bindings[2],  (Toolbar) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flag goes from -1 to 1 and a rebind is requested; the binding stays pending until that
    // pass sets the flag to 0.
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
    // There are no included layouts to ask, so a clear own flag means nothing is pending.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
