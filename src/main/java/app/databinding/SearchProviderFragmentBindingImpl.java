/*
 * Concrete binding for the provider search screen. mapBindings gathers the root and six id-listed
 * views into a seven-slot array, the private constructor casts them to the base class's parameter
 * types, and invalidateAll schedules a first rebind. Having no variables, a binding pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ke.co.mtiba.member.R;

public class SearchProviderFragmentBindingImpl extends SearchProviderFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot 0 is the ConstraintLayout root. R.id.search in slot 5 becomes searchButton, and
   * R.id.tillNumber in slot 4 becomes tillNumberInput.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.textView43, 3);
    sViewsWithIds.put(R.id.tillNumber, 4);
    sViewsWithIds.put(R.id.search, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SearchProviderFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SearchProviderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,  (ProgressBar) bindings[6],  (Button) bindings[5],  (TextView) bindings[3],  (TextInputEditText) bindings[4],  (TextView) bindings[2],  (Toolbar) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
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
    // Returns false for every id and value, so no variable can be set through this generic path.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
