/*
 * Renders one Cover into the cover list item: its name, its total amount and its remaining
 * balance, each amount with a currency. setCover stores the Cover and sets a dirty bit; the next
 * binding pass copies and clears the flags, reads the Cover's fields with null checks and writes
 * the texts. invalidateAll sets the other bit so the views are redrawn from the current Cover even
 * when it has not changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.bravelix.common.models.Cover;
import com.bravelix.common.models.MonetaryValue;

import ke.co.mtiba.member.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemCoverBindingImpl extends ListItemCoverBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * amount, balance and name are not listed; mapBindings fills their slots 1 to 3 from their view
   * tags, which the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  // bit 0x1: cover changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  static {
            sViewsWithIds.put(R.id.guideline4, 4);
            sViewsWithIds.put(R.id.textView41, 5);
            sViewsWithIds.put(R.id.label_balance, 6);
            sViewsWithIds.put(R.id.shared, 7);
            sViewsWithIds.put(R.id.icon_info, 8);
        }

  public ListItemCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: root, the three bound texts, and five listed views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ListItemCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Guideline) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
    this.balance.setTag(null);
    this.amount.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // Schedules the first pass; if no cover is set by then, it writes zero amounts and a null
    // name.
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setCover(@Nullable Cover cover) {
    // The field is set before the flag, so a pass triggered by the flag reads the new Cover.
    this.cover = cover;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 2 is the property id of the cover variable
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setCover during this pass sets a fresh bit and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // models
    Cover cover = this.cover;
    // model fields
    MonetaryValue coverBalance = null;
    MonetaryValue coverAmount = null;
    @Nullable java.lang.String name = null;
    @Nullable java.lang.String currency = null;
    Float amountValue = null;
    Float balanceValue = null;

    // 0x3 matches either bit: after invalidateAll the flags are 0x2 and after setCover 0x1, and
    // both reach the reads.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null cover every value stays null.
        if (cover != null) {
            // read cover.coverBalance
            coverBalance = cover.getCoverBalance();
            // read cover.coverAmount
            coverAmount = cover.getCoverAmount();
            // read cover.name
            name = cover.getName();
        }

        if (coverBalance != null) {
            // read cover.coverBalance.amount
            balanceValue = coverBalance.getAmount();
        }
        // The currency comes only from coverAmount and is used for the balance too; with no
        // coverAmount both amounts get a null currency.
        if (coverAmount != null) {
            // read cover.coverAmount.currency
            currency = coverAmount.getCurrency();
            // read cover.coverAmount.amount
            amountValue = coverAmount.getAmount();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns a null Float into 0f; for example, a coverBalance amount of 250.5 with
        // coverAmount currency c gives setAmountText(balance, 250.5f, c).
        BravelixBindingAdapter.setAmountText(this.balance, ViewDataBinding.safeUnbox(balanceValue), currency);
        BravelixBindingAdapter.setAmountText(this.amount, ViewDataBinding.safeUnbox(amountValue), currency);
        TextViewBindingAdapter.setText(this.name, name);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // cover is the layout's only variable; there is no BR class, so it is told by its type.
    if (variable instanceof Cover) {
      setCover((Cover) variable);
      return true;
    }
    // null fails instanceof, so it returns false and leaves cover as it was; clearing it needs
    // setCover(null).
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The Cover is not observed, so changes inside it after setCover show only after setCover or
    // invalidateAll.
    return false;
  }
}
