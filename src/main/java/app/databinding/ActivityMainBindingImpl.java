/*
 * Concrete binding for the main layout: it maps the navigation view and host container into slots,
 * passes them up, and runs an empty binding cycle because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ke.co.mtiba.member.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot 1 is the navigation view and slot 2 the host container; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 means pending until the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
            sViewsWithIds.put(R.id.nav_view, 1);
            sViewsWithIds.put(R.id.nav_host_fragment, 2);
        }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[2]
            , (BottomNavigationView) bindings[1]
            );
    // rootLayout is the parent's field, already set from bindings[0] by the super call, so it can
    // be used here.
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
      // Any nonzero value marks a pass pending; requestRebind then schedules it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * The layout has no variables, so no variable is taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here reacts to a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here, only the pending flags are cleared
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
