/*
 * Exposes the main layout's root ConstraintLayout and bottom navigation view as fields, filled by
 * the concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BottomNavigationView navView;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FragmentContainerView navHostFragment,
      BottomNavigationView navView) {
    // The base class stores the component, root view and field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.navView = navView;
  }
}
