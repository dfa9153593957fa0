/*
 * Declares the treatment insurance program list item binding, exposing the program name,
 * membership number and a flexbox container, and inflates list_item_treatment_insurance_program
 * with the default or a given component. The concrete subclass supplies four views; three are
 * kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public abstract class ListItemTreatmentInsuranceProgramBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final MaterialTextView membershipNumber;

  @NonNull
  public final MaterialTextView programName;

  protected ListItemTreatmentInsuranceProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexbox, MaterialTextView membershipNo,
      MaterialTextView membershipNumber, MaterialTextView programName) {
    // The base class receives the component, root and observed-field count before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.flexbox = flexbox;
    this.membershipNumber = membershipNumber;
    this.programName = programName;
  }

  @NonNull
  public static ListItemTreatmentInsuranceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTreatmentInsuranceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the program item layout and returns its binding as this type, honouring
    // attachToRoot as LayoutInflater does.
    return ViewDataBinding.<ListItemTreatmentInsuranceProgramBinding>inflateInternal(inflater, R.layout.list_item_treatment_insurance_program, root, attachToRoot, component);
  }
}
