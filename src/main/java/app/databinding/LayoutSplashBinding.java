package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ke.co.mtiba.member.R;

/**
 * Binding for layout_splash, the splash half of activity_on_boarding: the root is the splash view
 * that the country picker hides, and animation is the Lottie view whose end routes the app on.
 */
public class LayoutSplashBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root layout (the splash view); slot 1 is the animation.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation, 1);
  }

  public final LottieAnimationView animation;

  public final FrameLayout splash;

  private long mDirtyFlags = -1L;

  public LayoutSplashBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root and the animation.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.animation = (LottieAnimationView) bindings[1];
    // splash is the root itself (slot 0), so hiding it hides the whole included layout.
    this.splash = (FrameLayout) bindings[0];
    // The root's layout tag is cleared before the root is tagged with this binding.
    this.splash.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the pending flag clears.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No expressions are bound, so a pass only clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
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
