/*
 * Abstract binding for the provider search screen. It keeps a till-number input, a search button,
 * a progress bar and the title text; textView43 and the toolbar are passed in but not kept. The
 * static inflate methods load R.layout.fragment_search_provider through inflateInternal, and the
 * short form uses the default binding component.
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

import com.google.android.material.textfield.TextInputEditText;

import ke.co.mtiba.member.R;

public abstract class SearchProviderFragmentBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final Button searchButton;

  /**
   * tillNumberInput is the R.id.tillNumber view. Callers read its text themselves, since this
   * binding declares no variables.
   */
  public final TextInputEditText tillNumberInput;

  public final TextView titleText;

  protected SearchProviderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, Button searchButton, TextView textView43,
      TextInputEditText tillNumberInput, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.searchButton = searchButton;
    this.tillNumberInput = tillNumberInput;
    this.titleText = titleText;
  }

  public static SearchProviderFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProviderFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_search_provider, root, attachToRoot, component);
  }
}
