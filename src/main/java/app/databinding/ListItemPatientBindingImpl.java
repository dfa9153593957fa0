/*
 * Fills a patient row from a beneficiary. setBeneficiary stores it, sets dirty bit 0x1, notifies
 * property id 1 and requests a rebind. executeBindings later reads the first name, last name and
 * date of birth, then writes the joined name through setDisplayText and the date through
 * TextViewBindingAdapter. The card itself is the root, so there is no separate root-layout field,
 * and gender and relationship are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemPatientBindingImpl extends ListItemPatientBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only gender (slot 3) and relationship (slot 4) are found by id. The card, name and date
    // texts occupy slots 0, 1 and 2, are found by binding tags, and the constructor clears those
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gender, 3);
    sViewsWithIds.put(R.id.relationship, 4);
  }

  private long mDirtyFlags = -1L;

  public ListItemPatientBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemPatientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the MaterialCardView root, so cardView and the root view are the same object here.
    super(bindingComponent, root, 0,  (MaterialCardView) bindings[0],  (MaterialTextView) bindings[3],  (MaterialTextView) bindings[4],  (MaterialTextView) bindings[1],  (MaterialTextView) bindings[2]);
    this.cardView.setTag(null);
    this.nameText.setTag(null);
    this.dateOfBirthText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setBeneficiary(com.bravelix.common.models.Beneficiary beneficiary) {
    this.mBeneficiary = beneficiary;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners are notified before the rebind request, so they hear of the new beneficiary even
    // though the views update later.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String beneficiaryDateOfBirth = null;
    com.bravelix.common.models.Beneficiary beneficiary = mBeneficiary;
    String stringFormatNameText = null;
    String beneficiaryLastName = null;
    String beneficiaryFirstName = null;

    // This block runs for bit 0x1 (setBeneficiary) or bit 0x2 (invalidateAll). For example, first
    // name A and last name B give the name text "A B".
    if ((dirtyFlags & 0x3L) != 0) {



        if (beneficiary != null) {
            // read beneficiary.getLastName()
            beneficiaryLastName = beneficiary.getLastName();
            // read beneficiary.getDateOfBirth()
            beneficiaryDateOfBirth = beneficiary.getDateOfBirth();
            // read beneficiary.getFirstName()
            beneficiaryFirstName = beneficiary.getFirstName();
        }


        // read String.format("%s %s", beneficiaryFirstName, beneficiaryLastName)
        stringFormatNameText = String.format("%s %s", beneficiaryFirstName, beneficiaryLastName);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BravelixBindingAdapter.setDisplayText(this.nameText, stringFormatNameText);
        TextViewBindingAdapter.setText(this.dateOfBirthText, beneficiaryDateOfBirth);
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
        // The value 2 falls inside the 0x3 mask, so a full refresh rewrites both the name and the
        // date texts.
        mDirtyFlags = 2;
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
