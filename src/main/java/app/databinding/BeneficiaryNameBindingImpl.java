/*
 * Binds a beneficiary's formatted name into nameText. setBeneficiary stores the object, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock, and if either bit is set it writes formatFirstLastName()
 * through setDisplayText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;

import ke.co.mtiba.member.R;

public class BeneficiaryNameBindingImpl extends BeneficiaryNameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the underline is found by id, in slot 2. nameText sits in slot 1 and the root in slot
    // 0; both are located through their binding tags.
    sViewsWithIds.put(R.id.underline, 2);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public BeneficiaryNameBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BeneficiaryNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,  (TextView) bindings[1],  (View) bindings[2]);
    this.nameText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setBeneficiary(com.bravelix.common.models.Beneficiary beneficiary) {
    this.mBeneficiary = beneficiary;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No BR ids exist; setBeneficiary is the way in.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a setter called during this pass sets a
    // fresh bit that the next pass will see.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String beneficiaryName = null;
    com.bravelix.common.models.Beneficiary beneficiary = mBeneficiary;

    // Either bit 0x1 (a new beneficiary) or bit 0x2 (invalidateAll) requires the name. With a null
    // beneficiary the name stays null, and that null is still passed on to setDisplayText.
    if ((dirtyFlags & 0x3L) != 0) {



        if (beneficiary != null) {
            // read Beneficiary.formatFirstLastName()
            beneficiaryName = beneficiary.formatFirstLastName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BravelixBindingAdapter.setDisplayText(this.nameText, beneficiaryName);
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
        // Bit 0x2 lies outside setBeneficiary's bit but inside the 0x3 mask, so a full rebind also
        // refreshes nameText.
        mDirtyFlags = 2;
    }
    requestRebind();
  }
}
