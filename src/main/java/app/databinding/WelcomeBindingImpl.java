/*
 * The concrete binding for WelcomeBinding. The static id table tells mapBindings which array slot
 * each tagged view goes into, and the constructor hands those slots to the superclass fields.
 * There are no variables or observed fields, so executeBindings only clears the dirty mark.
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ke.co.mtiba.member.R;

public class WelcomeBindingImpl extends WelcomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its index in the array that mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root layout (the selectCountry sheet); slots 1 and 2 are these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.country, 1);
    sViewsWithIds.put(R.id.continueButton, 2);
  }

  private long mDirtyFlags = -1L;

  public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the array size: the root plus the two views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the superclass's parameter order, which is the reverse of their
    // indexes: 2 is the button, 1 is the text field and 0 is the root.
    super(bindingComponent, root, 0,  (Button) bindings[2],  (TextInputEditText) bindings[1],  (LinearLayout) bindings[0]);
    // Clears the tag that mapBindings read; setRootTag then stores this binding on the root.
    this.selectCountry.setTag(null);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
