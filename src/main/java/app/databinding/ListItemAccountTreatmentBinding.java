/*
 * Renders one treatment row from a DomainTreatment. setTreatment stores the item and marks the
 * binding dirty, and the next binding pass fills the three text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.billing.DomainTreatment;
import finance.BalanceInfo;

import utils.Formatters;

import ke.co.mtiba.member.R;

public class ListItemAccountTreatmentBinding extends ItemTreatmentBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.amount, 3);
  }

  /**
   * Starts true, and the constructor requests no rebind, so nothing is filled in until
   * setTreatment or an explicit executePendingBindings runs.
   */
  private boolean dirty = true;

  public ListItemAccountTreatmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ListItemAccountTreatmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public void setTreatment(DomainTreatment item) {
    this.mTreatment = item;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before mTreatment is read, so a setTreatment during the pass schedules another
      // one.
      dirty = false;
    }
    DomainTreatment item = mTreatment;
    if (item == null) {
      return;
    }
    title.setText(item.getProviderName());
    String date = item.getDateTreatment();
    // Patient and formatted date are joined by " - ". A null date leaves the part after the
    // separator empty, so patient A gives "A - ".
    subtitle.setText(item.getPatientName() + " - " + (date == null ? "" : Formatters.formatDate(date, "dd MMM yyyy")));
    BalanceInfo total = item.getTotalBill();
    // Empty when the total or its amount is null. Otherwise it shows the balance value, a space
    // and the amount to two decimals: an amount of 12.5 prints as 12.50, using the default
    // locale's decimal separator.
    amount.setText(total == null || total.getAmount() == null ? "" : String.format("%s %.2f", total.getBalance(), total.getAmount()));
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
