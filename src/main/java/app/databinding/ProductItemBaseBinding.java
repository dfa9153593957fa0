/*
 * Abstract binding for list_item_product rows: it exposes the title, subtitle and amount text
 * views and keeps the DomainInvoiceItem that a subclass renders into them. inflate uses the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.DomainInvoiceItem;

import ke.co.mtiba.member.R;

/**
 * One row of layout list_item_product: product name, quantity and subtotal of one invoice line.
 */
public abstract class ProductItemBaseBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final TextView amount;

  /**
   * Written by setProduct and read by the subclass during executeBindings.
   */
  protected DomainInvoiceItem mProduct;

  protected ProductItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.amount = amount;
  }

  public static ProductItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.list_item_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setProduct(DomainInvoiceItem item);
}
