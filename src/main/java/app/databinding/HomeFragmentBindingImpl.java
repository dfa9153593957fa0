/*
 * Concrete home-screen binding. mapBindings gathers the root and six id-listed views into a
 * seven-slot array, the constructor casts each slot to the base class's parameter types, and
 * invalidateAll schedules a first rebind. With no variables, executeBindings only clears the dirty
 * flag, so the views keep whatever callers set on them.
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

import ke.co.mtiba.member.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers must agree with the casts in the private constructor. For example, R.id.user goes
   * to slot 5 and becomes userText, and R.id.welcome goes to slot 6 and becomes welcomeText.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.prompt, 4);
    sViewsWithIds.put(R.id.user, 5);
    sViewsWithIds.put(R.id.welcome, 6);
  }

  private final ConstraintLayout rootLayout;

  /**
   * -1 marks everything pending from construction. invalidateAll then sets it to 1, and
   * executeBindings resets it to 0, which hasPendingBindings reports as false.
   */
  private long mDirtyFlags = -1L;

  public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,  (ProgressBar) bindings[3],  (TextView) bindings[4],  (TextView) bindings[2],  (Toolbar) bindings[1],  (TextView) bindings[5],  (TextView) bindings[6]);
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
