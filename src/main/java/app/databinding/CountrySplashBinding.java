/*
 * Builds the onboarding screen binding from two included layouts and keeps them in step with
 * itself. The static include table tells mapBindings to find the splash and country-picker roots
 * under the coordinator root and to create their bindings in slots 1 and 2. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag and then pass through
 * to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ke.co.mtiba.member.R;

public class CountrySplashBinding extends CountrySplashBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The two layouts included in the root (slot 0) become slots 1 and 2, found by their root tags.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Index 0 names the parent slot whose direct includes are listed. The three arrays line up by
    // position, so the splash's tag, slot and layout id are the first entry of each.
    sIncludes.setIncludes(0,
        new String[] {"layout_splash", "layout_select_country"},
        new int[] {1, 2},
        new int[] {R.layout.layout_splash, R.layout.layout_select_country});
    sViewsWithIds = null;
  }

  private final CoordinatorLayout rootLayout;

  private long mDirtyFlags = -1L;

  public CountrySplashBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CountrySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the picker first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0,  (WelcomeBinding) bindings[2],  (LayoutSplashBinding) bindings[1]);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(splash);
    executeBindingsOn(countrySelector);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with its own flag clear, the binding counts as pending when either child still has
    // work.
    return splash.hasPendingBindings() || countrySelector.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    splash.invalidateAll();
    countrySelector.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
