/*
 * Fills a product row from a DomainInvoiceItem: the product name as title, the quantity as
 * subtitle and the subtotal to two decimals as amount. setProduct stores the item and calls
 * invalidateAll, which sets the dirty flag under the object lock and requests a rebind.
 * executeBindings clears the flag and writes the views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.billing.DomainInvoiceItem;

import ke.co.mtiba.member.R;

public class ProductItemBinding extends ProductItemBaseBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.amount, 3);
  }

  /**
   * True from creation because the constructor does not call invalidateAll.
   */
  private boolean dirty = true;

  public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public void setProduct(DomainInvoiceItem item) {
    this.mProduct = item;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirty = false;
    }
    DomainInvoiceItem item = mProduct;
    if (item == null) {
      // With no item the views keep their previous text.
      return;
    }
    // A missing product gives an empty title.
    title.setText(item.getProduct() == null ? "" : item.getProduct().getProductName());
    subtitle.setText(String.valueOf(item.getQuantity()));
    // Formatting uses the default locale, so a subtotal of 250 becomes 250.00.
    amount.setText(String.format("%.2f", item.getSubtotal()));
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
