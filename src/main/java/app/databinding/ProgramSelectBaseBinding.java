/*
 * Abstract holder for the views of fragment_select_program that callers use: Next, the program
 * RecyclerView, the progress bar, the title and the toolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

/**
 * The program step of a new treatment (fragment_select_program): the account list and Next.
 */
public abstract class ProgramSelectBaseBinding extends ViewDataBinding {
  public final Button next;

  public final RecyclerView programs;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final Toolbar toolbar;

  /**
   * The textView19 argument is accepted and not stored, so no field exposes that view.
   */
  protected ProgramSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, RecyclerView programs, ProgressBar progressBar, TextView textView19,
      TextView titleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.programs = programs;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned view to a
   * container itself.
   */
  public static ProgramSelectBaseBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.fragment_select_program, null, false, DataBindingUtil.getDefaultComponent());
  }
}
