/*
 * Abstract holder for the five views of fragment_select_patient that callers use directly: the
 * Next button, the patient RecyclerView, the progress bar, the title and the toolbar. A subclass
 * finds the views and passes them in, and inflate uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

/**
 * The patient step of a new treatment (fragment_select_patient): the beneficiary list and Next.
 */
public abstract class PatientSelectBaseBinding extends ViewDataBinding {
  public final Button next;

  public final RecyclerView patients;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final Toolbar toolbar;

  /**
   * Views must arrive in this order, which PatientSelectBinding's slots 1 to 5 follow.
   */
  protected PatientSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, RecyclerView patients, ProgressBar progressBar, TextView titleView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.patients = patients;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  public static PatientSelectBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.fragment_select_patient, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
