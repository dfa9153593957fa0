/*
 * Abstract binding for a savings transaction row: it holds the Transaction that a subclass
 * renders, and inflate builds R.layout.list_item_savings with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.Transaction;

import ke.co.mtiba.member.R;

/**
 * One savings transaction row of R.layout.list_item_savings; the transaction variable feeds its
 * date and amount.
 */
public abstract class ListItemSavingsBinding extends ViewDataBinding {
  protected Transaction transaction;

  protected ListItemSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the transaction and schedule a rebind.
   */
  public abstract void setTransaction(Transaction transaction);

  public static ListItemSavingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root.
    return inflateInternal(inflater, R.layout.list_item_savings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
