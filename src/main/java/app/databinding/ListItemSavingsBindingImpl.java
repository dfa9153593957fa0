/*
 * Fills a savings row from its Transaction: the creation date, formatted as dd MMM yyyy, and the
 * amount with its currency go through BravelixBindingAdapter. setTransaction and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings snapshots and
 * clears those bits, reads the transaction with null checks, and writes both views when bit 0x1 or
 * 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.bravelix.common.models.MonetaryValue;
import com.bravelix.common.models.Transaction;

/**
 * Writes a transaction's date (slot 1) and amount with its currency (slot 2).
 */
public class ListItemSavingsBindingImpl extends ListItemSavingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private final LinearLayout rootLayout;

  private final TextView date;

  private final TextView amount;

  /**
   * Bit 0x1 marks a new transaction and 0x2 a full invalidation. The starting value of -1 keeps a
   * pass pending until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemSavingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There is no id map: the three slots are the root and the two views carrying binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private ListItemSavingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.date = (TextView) bindings[1];
    this.date.setTag(null);
    this.amount = (TextView) bindings[2];
    this.amount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTransaction(Transaction transaction) {
    this.transaction = transaction;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // transaction is the layout's only variable; there is no BR class, so it is told by its type.
    if (variable instanceof Transaction) {
      setTransaction((Transaction) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Resetting before the reads lets a setTransaction made during this pass schedule another
      // one.
      mDirtyFlags = 0;
    }
    Transaction transaction = this.transaction;
    String dateCreated = null;
    Float value = null;
    String currency = null;
    // With a null transaction or a null amount, the date, value and currency stay null.
    if ((dirtyFlags & 0x3L) != 0 && transaction != null) {
      dateCreated = transaction.getDateCreated();
      MonetaryValue amount = transaction.getAmount();
      if (amount != null) {
        value = amount.getAmount();
        currency = amount.getCurrency();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BravelixBindingAdapter.setFormattedDate(this.date, dateCreated, "dd MMM yyyy");
      // safeUnbox turns a null Float into 0, so a row with no amount is passed 0.0f and a null
      // currency.
      BravelixBindingAdapter.setAmountText(this.amount, ViewDataBinding.safeUnbox(value), currency);
    }
  }
}
