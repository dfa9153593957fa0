/*
 * Abstract binding for one patient row: a card holding name, date-of-birth, gender and
 * relationship texts, plus a beneficiary variable that ListItemPatientBindingImpl turns into text.
 * The static inflate methods load R.layout.list_item_patient through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.Beneficiary;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public abstract class ListItemPatientBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final MaterialTextView genderText;

  public final MaterialTextView relationshipText;

  public final MaterialTextView nameText;

  public final MaterialTextView dateOfBirthText;

  protected Beneficiary mBeneficiary;

  protected ListItemPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MaterialTextView genderText, MaterialTextView relationshipText,
      MaterialTextView nameText, MaterialTextView dateOfBirthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.genderText = genderText;
    this.relationshipText = relationshipText;
    this.nameText = nameText;
    this.dateOfBirthText = dateOfBirthText;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so callers need
   * not pass one.
   */
  public static ListItemPatientBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPatientBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding that the data-binding runtime
    // creates for it, cast to this type.
    return inflateInternal(inflater, R.layout.list_item_patient, root, attachToRoot, component);
  }

  public abstract void setBeneficiary(Beneficiary beneficiary);
}
