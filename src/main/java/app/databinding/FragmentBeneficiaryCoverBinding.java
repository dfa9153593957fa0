/*
 * Holds the views of the beneficiary cover screen as final fields, filled once by a subclass
 * constructor, and offers bind to get that binding for a view that is already inflated. There is
 * one text view per member detail, a separate label view for the national id, a recycler for the
 * cover balances, a noBalances text view and a progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

/**
 * Views of R.layout.fragment_beneficary_cover: one member's details and cover balances.
 */
public abstract class FragmentBeneficiaryCoverBinding extends ViewDataBinding {
  public final RecyclerView covers;

  public final MaterialTextView dateOfBirth;

  public final MaterialTextView gender;

  public final MaterialTextView labelNationalId;

  public final MaterialTextView membershipNumber;

  public final MaterialTextView nationalId;

  public final MaterialTextView noBalances;

  public final MaterialTextView phoneNumber;

  public final ProgressBar progressBar;

  public final MaterialTextView relationship;

  protected FragmentBeneficiaryCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView covers, MaterialTextView dateOfBirth,
      MaterialTextView gender, MaterialTextView labelNationalId, MaterialTextView membershipNumber,
      MaterialTextView nationalId, MaterialTextView noBalances, MaterialTextView phoneNumber,
      ProgressBar progressBar, MaterialTextView relationship) {
    // The Impl passes 0 for the local field count, so the base class tracks no observables for
    // this screen.
    super(_bindingComponent, _root, _localFieldCount);
    this.covers = covers;
    this.dateOfBirth = dateOfBirth;
    this.gender = gender;
    this.labelNationalId = labelNationalId;
    this.membershipNumber = membershipNumber;
    this.nationalId = nationalId;
    this.noBalances = noBalances;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.relationship = relationship;
  }

  public static FragmentBeneficiaryCoverBinding bind(View view) {
    // Works on a view already inflated from fragment_beneficary_cover, using the default
    // component. The cast relies on the framework creating this layout's subclass for that layout
    // id.
    return (FragmentBeneficiaryCoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_beneficary_cover);
  }
}
