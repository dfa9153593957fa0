/*
 * Holds the four text views of one cover row and a Cover for a subclass to bind. inflate uses the
 * default binding component, so the concrete subclass the framework creates for
 * list_item_treatment_cover receives the views and implements setCover.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.Cover;

import ke.co.mtiba.member.R;

/**
 * One cover row of the cover step (list_item_treatment_cover): name, balance, currency, shared mark.
 */
public abstract class CoverListItemBinding extends ViewDataBinding {
  public final TextView name;

  public final TextView amount;

  public final TextView currency;

  public final TextView shared;

  /**
   * Protected so the subclass can read the cover given to setCover when it binds.
   */
  protected Cover mCover;

  protected CoverListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView amount, TextView currency, TextView shared) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.amount = amount;
    this.currency = currency;
    this.shared = shared;
  }

  public static CoverListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.list_item_treatment_cover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared abstract here, so what the row shows for a cover is up to the subclass.
   */
  public abstract void setCover(Cover cover);
}
