/*
 * Abstract binding for the savings-benefit screen. It keeps the balance and title texts, an
 * empty-state text and image, a progress bar, a save button and the savings list; textView35,
 * textView37 and the toolbar are passed in but not kept. The static inflate methods load
 * R.layout.fragment_saving_benefit, and the short form uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

public abstract class SavingBenefitFragmentBinding extends ViewDataBinding {
  /**
   * balanceText is the R.id.balance view and emptyStateText is the R.id.emptyState view, according
   * to the slots in SavingBenefitFragmentBindingImpl.
   */
  public final TextView balanceText;

  public final TextView emptyStateText;

  public final ImageView emptyStateImage;

  public final ProgressBar progressBar;

  public final Button saveButton;

  /**
   * The list is exposed as is; this binding sets no adapter or layout manager on it.
   */
  public final RecyclerView savingsList;

  public final TextView titleText;

  protected SavingBenefitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceText, TextView emptyStateText, ImageView emptyStateImage,
      ProgressBar progressBar, Button saveButton, RecyclerView savingsList, TextView textView35,
      TextView textView37, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.emptyStateText = emptyStateText;
    this.emptyStateImage = emptyStateImage;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.savingsList = savingsList;
    this.titleText = titleText;
  }

  public static SavingBenefitFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavingBenefitFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_saving_benefit, root, attachToRoot, component);
  }
}
