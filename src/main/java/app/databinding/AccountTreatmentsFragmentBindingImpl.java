/*
 * Concrete binding for the treatments layout: it finds the layout's views once, hands them to the
 * abstract parent and keeps the root. The layout binds no data, so the dirty-flag cycle only
 * records that a pass is pending and then clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public class AccountTreatmentsFragmentBindingImpl extends AccountTreatmentsFragmentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
            sViewsWithIds.put(R.id.treatments, 1);
            sViewsWithIds.put(R.id.progressBar, 2);
            sViewsWithIds.put(R.id.empty_state, 3);
            sViewsWithIds.put(R.id.empty_state_text, 4);
        }

  public AccountTreatmentsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AccountTreatmentsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the root's current tag; setRootTag then stores this binding on the root so it can be
    // found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here, only the pending flags are cleared
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
