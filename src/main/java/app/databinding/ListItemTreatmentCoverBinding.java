/*
 * Renders one Cover into the name, amount and currency views held by CoverListItemBinding, setting
 * text directly rather than through an adapter. A single boolean, guarded by the object lock,
 * marks a pending pass. setCover stores the cover and calls invalidateAll, which sets the flag and
 * requests a rebind, and executeBindings clears it before writing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bravelix.common.models.Cover;
import com.bravelix.common.models.MonetaryValue;

import ke.co.mtiba.member.R;

public class ListItemTreatmentCoverBinding extends CoverListItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.amount, 2);
    sViewsWithIds.put(R.id.currency, 3);
    sViewsWithIds.put(R.id.shared, 4);
  }

  /**
   * Starts true because the constructor does not call invalidateAll, so a pass is pending from
   * creation.
   */
  private boolean dirty = true;

  public ListItemTreatmentCoverBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ListItemTreatmentCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public void setCover(Cover cover) {
    this.mCover = cover;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirty = false;
    }
    Cover cover = mCover;
    if (cover == null) {
      // With no cover the views keep whatever text they had.
      return;
    }
    MonetaryValue balance = cover.getCoverBalance();
    name.setText(cover.getName());
    // Two decimals in the default locale, so 1500.5 becomes 1500.50; a null amount clears the
    // view.
    amount.setText(balance.getAmount() == null ? "" : String.format("%.2f", balance.getAmount()));
    currency.setText(balance.getCurrency());
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public synchronized boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }
}
