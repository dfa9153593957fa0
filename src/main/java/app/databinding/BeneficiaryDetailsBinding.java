package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_beneficiary_view; it exposes no views and declares no variables.
 */
public abstract class BeneficiaryDetailsBinding extends ViewDataBinding {
  /**
   * The concrete binding passes 0 here, since it observes no fields.
   */
  protected BeneficiaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
