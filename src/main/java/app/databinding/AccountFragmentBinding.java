/*
 * Holds the views of the account fragment layout and redraws them from two inputs, the own
 * beneficiary record and the list of all beneficiaries. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object's lock and asks the data-binding runtime for a rebind.
 * executeBindings later takes and clears the flags and, if any bit is set, refills the four texts
 * and rebuilds the family rows by inflating one child binding per other member. invalidateAll
 * forces that full pass, and the constructor calls it so the first bind covers everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.IdentificationType;

import java.util.List;

import ke.co.mtiba.member.R;

/**
 * Binding for account_fragment: the user's own record (name, phone, date of birth, ID number) and
 * one list_item_dependent row for each other member of the family.
 */
public class AccountFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root and slots 1 to 4 are the bound texts (tags binding_1 to binding_4).
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.familyList, 7);
  }

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout familyList;

  @NonNull
  private final TextView nameText;

  @NonNull
  private final TextView phoneText;

  @NonNull
  private final TextView dateOfBirthText;

  @NonNull
  private final TextView idNumberText;

  @Nullable
  private Beneficiary mBeneficiary;

  @Nullable
  private List<Beneficiary> mBeneficiaries;

  /**
   * Bit 0x1 is the own record, 0x2 the list and 0x4 a full invalidation; the constructor's
   * invalidateAll replaces the starting value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public AccountFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the number of view slots: the root, the four bound texts and the three views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AccountFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.nameText = (TextView) bindings[1];
    this.phoneText = (TextView) bindings[2];
    this.dateOfBirthText = (TextView) bindings[3];
    this.idNumberText = (TextView) bindings[4];
    this.toolbar = (Toolbar) bindings[5];
    this.title = (TextView) bindings[6];
    this.familyList = (LinearLayout) bindings[7];
    ((View) bindings[0]).setTag(null);
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    this.dateOfBirthText.setTag(null);
    this.idNumberText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.account_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The user's own record; null clears the texts.
   */
  public void setBeneficiary(@Nullable Beneficiary beneficiary) {
    this.mBeneficiary = beneficiary;
    synchronized (this) {
      // Set under the lock that executeBindings uses to read and clear the flags, so a bit set by
      // a setter during a pass is not lost.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  /**
   * Every beneficiary of the account; all but the own record are listed as family members.
   */
  public void setBeneficiaries(@Nullable List<Beneficiary> beneficiaries) {
    this.mBeneficiaries = beneficiaries;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No BR ids exist for this layout; the setters above are the way in.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding tracks no observable fields, so only the setters and invalidateAll trigger a
    // rebind.
    return false;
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared in one locked step; a setter arriving during the pass sets a
    // fresh bit for the next rebind.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Beneficiary beneficiary = mBeneficiary;
    // The family list depends on the own record too, so any change rebuilds both.
    if ((dirtyFlags & 0x7L) != 0) {
      BravelixBindingAdapter.setDisplayText(nameText, beneficiary == null ? null : beneficiary.formatFirstLastName());
      phoneText.setText(beneficiary == null ? null : beneficiary.getPhoneNumber());
      dateOfBirthText.setText(beneficiary == null ? null : beneficiary.getDateOfBirth());
      idNumberText.setText(beneficiary == null ? null : beneficiary.getIdentificationNumber(IdentificationType.NATIONAL_ID));
      // All rows are removed and inflated again on each pass, so no child binding is reused and
      // the cost grows with the family size.
      familyList.removeAllViews();
      if (mBeneficiaries != null) {
        LayoutInflater inflater = LayoutInflater.from(familyList.getContext());
        for (Beneficiary member : mBeneficiaries) {
          // Identity comparison: only the very same object as the own record is skipped, and an
          // equal but distinct Beneficiary is still listed. Example: a list of self and one child,
          // with that same self object set as the record, gives one row.
          if (member == beneficiary) {
            continue;
          }
          // The true argument attaches each row to familyList, and executePendingBindings fills
          // the row at once instead of on a later frame.
          BeneficiaryNameBinding row = DataBindingUtil.inflate(inflater, R.layout.list_item_dependent, familyList, true);
          row.setBeneficiary(member);
          row.executePendingBindings();
        }
      }
    }
  }
}
