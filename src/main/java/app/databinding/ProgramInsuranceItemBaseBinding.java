package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ke.co.mtiba.member.R;

/**
 * Insurance program card of R.layout.list_item_program_insurance: the program name is the title,
 * the membership number the subtitle, and the flexbox holds one chip per cover. The
 * "membership no." label is taken but not kept.
 */
public abstract class ProgramInsuranceItemBaseBinding extends ViewDataBinding {
  /**
   * This is the flexbox that holds the cover chips.
   */
  public final FlexboxLayout insurances;

  public final TextView subtitle;

  public final TextView title;

  protected ProgramInsuranceItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexbox, TextView membershipNo,
      TextView membershipNumber, TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insurances = flexbox;
    // The number view, not the membershipNo label, becomes subtitle. Swapping the two constructor
    // arguments would show the label text where the number belongs.
    this.subtitle = membershipNumber;
    this.title = programName;
  }

  public static ProgramInsuranceItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Goes through DataBindingUtil's default component, so any component set as default applies to
    // every inflated item.
    return inflateInternal(inflater, R.layout.list_item_program_insurance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
