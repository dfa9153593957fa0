/*
 * Exposes the PIN lock screen's views (salutation, invalidPin, dialPad, forgotPin, signOut) as
 * public fields for the activity to drive. No data is bound, so mDirtyFlags only records a pending
 * pass. invalidateAll sets it to 1 under the object lock and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ke.co.mtiba.member.R;

/**
 * Binding for activity_password, the lock screen of PasswordActivity.
 */
public class PinEntryBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.salutation, 1);
    sViewsWithIds.put(R.id.linearLayout, 2);
    sViewsWithIds.put(R.id.invalidPin, 3);
    sViewsWithIds.put(R.id.dialPad, 4);
    sViewsWithIds.put(R.id.forgotPin, 5);
    sViewsWithIds.put(R.id.signOut, 6);
  }

  public final GridView dialPad;

  public final TextView forgotPin;

  public final TextView invalidPin;

  public final LinearLayout linearLayout;

  public final TextView salutation;

  public final TextView signOut;

  private final LinearLayout rootLayout;

  /**
   * The value -1 keeps a pass pending until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public PinEntryBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root LinearLayout at 0 and the six ids at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PinEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.salutation = (TextView) bindings[1];
    this.linearLayout = (LinearLayout) bindings[2];
    this.invalidPin = (TextView) bindings[3];
    this.dialPad = (GridView) bindings[4];
    this.forgotPin = (TextView) bindings[5];
    this.signOut = (TextView) bindings[6];
    // The root is kept privately; only its binding tag is cleared.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to write, so a pass only clears the pending flag.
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
    // No variables are declared in this binding, so every value is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
