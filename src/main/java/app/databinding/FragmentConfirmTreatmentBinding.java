/*
 * Fills the treatment confirmation screen from a TreatmentRequest and a show-balance switch. Each
 * setter stores its value and calls invalidateAll, which marks the binding dirty and requests a
 * rebind. executeBindings then clears the flag and copies the request's provider, patient,
 * program, cover and balance text into their views, hiding the cover and balance lines when their
 * values are absent. This one concrete class extends ViewDataBinding directly, so inflate is typed
 * to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.TreatmentRequest;

import ke.co.mtiba.member.R;

/**
 * The confirmation step of a new treatment (fragment_confirm_treatment): what the request holds,
 * the balance when the program shows it, and the confirm button.
 */
public class FragmentConfirmTreatmentBinding extends ViewDataBinding {
  /**
   * Slot 0 is the root; the toolbar in slot 9 is found but has no field here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.confirmButton, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.providerText, 4);
    sViewsWithIds.put(R.id.patientText, 5);
    sViewsWithIds.put(R.id.programText, 6);
    sViewsWithIds.put(R.id.coverText, 7);
    sViewsWithIds.put(R.id.balanceText, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
  }

  public final TextView titleText;

  public final Button confirmButton;

  public final ProgressBar progressBar;

  public final TextView providerText;

  public final TextView patientText;

  public final TextView programText;

  public final TextView coverText;

  public final TextView balanceText;

  private TreatmentRequest mTreatmentRequest;

  private boolean mShowBalance;

  /**
   * Starts true, so the binding reports pending work before either setter runs. The constructor
   * requests no rebind, so the first pass waits for a setter or an explicit
   * executePendingBindings.
   */
  private boolean dirty = true;

  public FragmentConfirmTreatmentBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus the nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentConfirmTreatmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleText = (TextView) bindings[1];
    this.confirmButton = (Button) bindings[2];
    this.progressBar = (ProgressBar) bindings[3];
    this.providerText = (TextView) bindings[4];
    this.patientText = (TextView) bindings[5];
    this.programText = (TextView) bindings[6];
    this.coverText = (TextView) bindings[7];
    this.balanceText = (TextView) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  public static FragmentConfirmTreatmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_confirm_treatment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public void setTreatmentRequest(TreatmentRequest treatmentRequest) {
    this.mTreatmentRequest = treatmentRequest;
    invalidateAll();
  }

  public void setShowBalance(boolean showBalance) {
    this.mShowBalance = showBalance;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the fields are read, so a setter called during this pass sets the flag
      // again and schedules another pass.
      dirty = false;
    }
    TreatmentRequest request = mTreatmentRequest;
    // With no request, the views keep whatever text they already show.
    if (request == null) {
      return;
    }
    providerText.setText(request.getProviderName());
    patientText.setText(request.getPatientName());
    programText.setText(request.getProgramName());
    coverText.setText(request.getCoverDetails());
    // A null cover value sets empty text and hides the line, while any non-null value, even an
    // empty one, shows it.
    coverText.setVisibility(request.getCoverDetails() == null ? View.GONE : View.VISIBLE);
    balanceText.setText(request.getCoverBalance());
    // Both conditions must hold: showBalance true with a null balance gives GONE, and so does
    // showBalance false with any balance.
    balanceText.setVisibility(mShowBalance && request.getCoverBalance() != null ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public synchronized boolean hasPendingBindings() {
    // A synchronized method, so it takes the same instance lock that invalidateAll and
    // executeBindings use for the flag.
    return dirty;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }
}
