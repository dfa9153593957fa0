/*
 * An abstract binding that exposes the layout's three views as public final fields. The generated
 * subclass's constructor sets each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for layout_select_country, the country picker half of activity_on_boarding.
 */
public abstract class WelcomeBinding extends ViewDataBinding {
  public final Button continueButton;

  public final TextInputEditText country;

  public final LinearLayout selectCountry;

  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, TextInputEditText country, LinearLayout selectCountry) {
    // The local field count is passed on unchanged; WelcomeBindingImpl passes 0 because nothing in
    // the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.country = country;
    this.selectCountry = selectCountry;
  }
}
