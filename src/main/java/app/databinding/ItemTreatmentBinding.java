/*
 * Holds the title, subtitle and amount views of one treatment row, plus the DomainTreatment to
 * show. A subclass supplies the views through the constructor and implements setTreatment, and
 * inflate creates the binding for list_item_account_treatment with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.DomainTreatment;

import ke.co.mtiba.member.R;

/**
 * One row of layout list_item_account_treatment: provider, patient, date and total of one treatment.
 */
public abstract class ItemTreatmentBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final TextView amount;

  /**
   * Protected so the subclass can read it when its binding pass runs.
   */
  protected DomainTreatment mTreatment;

  protected ItemTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.amount = amount;
  }

  public static ItemTreatmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.list_item_account_treatment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setTreatment(DomainTreatment item);
}
