/*
 * Maps the views of the PIN login layout into the fields of FormLayoutBinding. No data is bound,
 * so the binding methods only track whether a pass is pending. invalidateAll sets mDirtyFlags to 1
 * under the object lock and requests a rebind, executeBindings sets it back to 0, and
 * hasPendingBindings reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

/**
 * Binding for activity_login. The layout has no barrier, images or textView18, so those
 * arguments of FormLayoutBinding are null; the root is the container.
 */
public class LoginPinBinding extends FormLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root layout (container); slots 1 to 11 are these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.welcome, 2);
    sViewsWithIds.put(R.id.previousPhoneNumber, 3);
    sViewsWithIds.put(R.id.notYou, 4);
    sViewsWithIds.put(R.id.usernameLayout, 5);
    sViewsWithIds.put(R.id.username, 6);
    sViewsWithIds.put(R.id.pinLayout, 7);
    sViewsWithIds.put(R.id.pin, 8);
    sViewsWithIds.put(R.id.login, 9);
    sViewsWithIds.put(R.id.forgotPin, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
  }

  /**
   * The value -1 keeps a pass pending until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public LoginPinBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root plus the eleven ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LoginPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FormLayoutBinding's constructor order, not slot order: among the view
    // arguments, slot 10 goes third and slot 0 thirteenth. Several share a type (MaterialTextView
    // for slots 10, 4, 3 and 2, TextInputEditText for 8 and 6, TextInputLayout for 5 and 7), so
    // swapping two of them compiles but wires the wrong view.
    super(bindingComponent, root, 0,  null,  null,  (MaterialTextView) bindings[10],  (View) bindings[1],
        (TextInputLayout) bindings[5],  (TextInputLayout) bindings[7],  (MaterialButton) bindings[9],  null,
        (MaterialTextView) bindings[4],  (TextInputEditText) bindings[8],  (MaterialTextView) bindings[3],
        (ProgressBar) bindings[11],  (ConstraintLayout) bindings[0],  null,  (TextInputEditText) bindings[6],
        (MaterialTextView) bindings[2]);
    // container is the root view from slot 0.
    this.container.setTag(null);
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
    // The layout declares no variables, so every value is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
