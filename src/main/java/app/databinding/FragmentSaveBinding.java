/*
 * Names the amount field, next button, progress bar and title of the save layout for callers, and
 * builds that binding by inflating fragment_save. The concrete subclass passes six views to the
 * constructor; four become public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ke.co.mtiba.member.R;

public abstract class FragmentSaveBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  protected FragmentSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText amount, Button next, ProgressBar progressBar,
      TextInputLayout textInputLayout, TextView titleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.next = next;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers only give the inflater, the parent and the attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_save and returns its binding as this type; with attachToRoot true the view
    // is added to root, with false root only informs the layout parameters.
    return ViewDataBinding.<FragmentSaveBinding>inflateInternal(inflater, R.layout.fragment_save, root, attachToRoot, component);
  }
}
