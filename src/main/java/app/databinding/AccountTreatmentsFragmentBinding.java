/*
 * Gives typed access to the empty-state image and text, the progress bar and the treatments list
 * of the account treatments layout, and attaches that binding to a view that is already inflated.
 * A concrete subclass passes the views into the protected constructor; bind without a component
 * uses the default one.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public abstract class AccountTreatmentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyState;

  @NonNull
  public final MaterialTextView emptyStateText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView treatments;

  protected AccountTreatmentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView emptyState, MaterialTextView emptyStateText,
      ProgressBar progressBar, RecyclerView treatments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.emptyStateText = emptyStateText;
    this.progressBar = progressBar;
    this.treatments = treatments;
  }

  @NonNull
  public static AccountTreatmentsFragmentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountTreatmentsFragmentBinding bind(@NonNull View view, @Nullable Object component
  ) {
    // The layout id tells the base class which layout's binding to build for the view; the result
    // is cast to this type.
    return (AccountTreatmentsFragmentBinding)bind(component, view, R.layout.account_treatments_fragment);
  }
}
