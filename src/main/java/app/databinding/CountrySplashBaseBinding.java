package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_on_boarding: the splash (layout_splash) and the country picker
 * (layout_select_country), each an included layout with its own binding.
 */
public abstract class CountrySplashBaseBinding extends ViewDataBinding {
  public final WelcomeBinding countrySelector;

  public final LayoutSplashBinding splash;

  protected CountrySplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WelcomeBinding countrySelector, LayoutSplashBinding splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countrySelector = countrySelector;
    // Registers each included binding as contained in this one, so their rebinds run through this
    // binding.
    setContainedBinding(this.countrySelector);
    this.splash = splash;
    setContainedBinding(this.splash);
  }
}
