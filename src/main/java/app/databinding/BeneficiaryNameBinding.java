/*
 * Abstract binding for a layout that shows one beneficiary's name. It exposes nameText and the
 * beneficiary variable; the underline view is passed in but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.Beneficiary;

public abstract class BeneficiaryNameBinding extends ViewDataBinding {
  public final TextView nameText;

  protected Beneficiary mBeneficiary;

  protected BeneficiaryNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setBeneficiary(Beneficiary beneficiary);
}
