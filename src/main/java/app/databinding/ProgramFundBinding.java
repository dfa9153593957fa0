/*
 * Locates the program fund card's name view and root card and passes the name to
 * ProgramFundBaseBinding. Nothing is bound, so mDirtyFlags only marks a pending pass.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ke.co.mtiba.member.R;

public class ProgramFundBinding extends ProgramFundBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.programName, 1);
  }

  private final MaterialCardView rootCard;

  /**
   * The value -1 keeps a pass pending until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ProgramFundBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root card and the programName view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProgramFundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,  (TextView) bindings[1]);
    this.rootCard = (MaterialCardView) bindings[0];
    // Clears the root's binding tag; the card itself is not exposed.
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // A pass has nothing to write, only the flag to clear.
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
