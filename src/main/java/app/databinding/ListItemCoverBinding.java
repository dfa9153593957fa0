/*
 * Declares the cover list item binding: six text and image views and a Cover variable that a
 * subclass renders into them. Callers inflate list_item_cover, then hand a Cover to setCover; the
 * concrete subclass fills the views in its binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.Cover;

import ke.co.mtiba.member.R;

public abstract class ListItemCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView labelBalance;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shared;

  /**
   * Holds the last Cover given to setCover; null until one is set.
   */
  protected Cover cover;

  protected ListItemCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, Guideline guideline, ImageView iconInfo, TextView labelBalance,
      TextView amount, TextView name, TextView shared, TextView textView41) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.iconInfo = iconInfo;
    this.labelBalance = labelBalance;
    this.amount = amount;
    this.name = name;
    this.shared = shared;
  }

  /**
   * The subclass stores the cover, marks it changed and schedules a rebind; null is accepted.
   */
  public abstract void setCover(@Nullable Cover cover);

  @NonNull
  public static ListItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_cover and returns the binding typed as this class; the cover stays null
    // until setCover.
    return ViewDataBinding.<ListItemCoverBinding>inflateInternal(inflater, R.layout.list_item_cover, root, attachToRoot, component);
  }
}
