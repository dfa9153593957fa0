/*
 * Abstract binding for the home screen that keeps the progress bar and three text views. titleView
 * and toolbar arrive through the constructor but are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView promptText;

  public final TextView userText;

  public final TextView welcomeText;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView prompt, TextView titleView, Toolbar toolbar,
      TextView userText, TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    // promptText is filled from the parameter named prompt, which is the R.id.prompt view.
    this.promptText = prompt;
    this.userText = userText;
    this.welcomeText = welcomeText;
  }
}
