/*
 * Declares the saving program item binding with balance, currency and program name texts, and
 * inflates list_item_treatment_saving_program with the default or a given component. Views come
 * from the concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ke.co.mtiba.member.R;

public abstract class ListItemTreatmentSavingProgramBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView programName;

  protected ListItemTreatmentSavingProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balance, TextView currency, TextView programName) {
    // The base class gets the component, root and field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.currency = currency;
    this.programName = programName;
  }

  @NonNull
  public static ListItemTreatmentSavingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTreatmentSavingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the saving program layout and returns its binding typed as this class; root and
    // attachToRoot pass through to inflation.
    return ViewDataBinding.<ListItemTreatmentSavingProgramBinding>inflateInternal(inflater, R.layout.list_item_treatment_saving_program, root, attachToRoot, component);
  }
}
