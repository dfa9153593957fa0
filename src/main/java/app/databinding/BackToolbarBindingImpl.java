/*
 * Concrete binding for the back-toolbar layout. The constructor has mapBindings collect the root
 * and the views listed in sViewsWithIds into a nine-slot array, passes them to the base class by
 * index, and schedules one rebind. The layout has no variables, so a binding pass only clears the
 * dirty flag and never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ke.co.mtiba.member.R;

public class BackToolbarBindingImpl extends BackToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the eight ids fill
   * slots 1 to 8, which is why mapBindings is given a count of 9.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imageView3, 3);
    sViewsWithIds.put(R.id.textView33, 4);
    sViewsWithIds.put(R.id.textView34, 5);
    sViewsWithIds.put(R.id.textView36, 6);
    sViewsWithIds.put(R.id.textView40, 7);
    sViewsWithIds.put(R.id.back, 8);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  public BackToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BackToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // backButton comes from slot 8, the R.id.back view, and toolbar comes from slot 2.
    super(bindingComponent, root, 0,  (Button) bindings[8],  (ImageView) bindings[3],  (View) bindings[1],  (TextView) bindings[4],  (TextView) bindings[5],  (TextView) bindings[6],  (TextView) bindings[7],  (Toolbar) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that located the root before setRootTag marks the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
}
