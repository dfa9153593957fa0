/*
 * Concrete binding for the save layout: it locates six views by id plus the root, passes them to
 * the parent and keeps the root ConstraintLayout. The layout binds no data; mDirtyFlags only marks
 * whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ke.co.mtiba.member.R;

public class FragmentSaveBindingImpl extends FragmentSaveBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 6 follow the layout's ids; the amount input lands in slot 4 and next in slot 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 leaves a pass pending from construction until executeBindings sets 0.
   */
  private long mDirtyFlags = -1L;

  static {
            sViewsWithIds.put(R.id.toolbar, 1);
            sViewsWithIds.put(R.id.titleView, 2);
            sViewsWithIds.put(R.id.textInputLayout, 3);
            sViewsWithIds.put(R.id.amount, 4);
            sViewsWithIds.put(R.id.next, 5);
            sViewsWithIds.put(R.id.progressBar, 6);
        }

  public FragmentSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover the root and the six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matches the parent's parameters: amount, next, progress bar, input layout, title,
    // toolbar.
    super(bindingComponent, root, 0
            , (TextInputEditText) bindings[4]
            , (Button) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag so setRootTag can then record this binding on it.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here, only the pending flags are cleared
    synchronized (this) {
      // Clearing under the lock pairs with hasPendingBindings' read of the same flag.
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
    // No observed fields exist, so no change requests a rebind.
    return false;
  }
}
