/*
 * Concrete binding for the insurance program item, whose root is a MaterialCardView. It maps four
 * ids into slots 1 to 4, passes the views to the parent and keeps the card. No data is bound, so
 * the flag only marks a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public class ListItemTreatmentInsuranceProgramBindingImpl extends ListItemTreatmentInsuranceProgramBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * programName gets slot 1, membershipNo 2, flexbox 3 and membershipNumber 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final MaterialCardView cardView;

  /**
   * -1 keeps the binding pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
            sViewsWithIds.put(R.id.programName, 1);
            sViewsWithIds.put(R.id.membershipNo, 2);
            sViewsWithIds.put(R.id.flexbox, 3);
            sViewsWithIds.put(R.id.membershipNumber, 4);
        }

  public ListItemTreatmentInsuranceProgramBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemTreatmentInsuranceProgramBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters, so flexbox comes from slot 3 and programName from
    // slot 1.
    super(bindingComponent, root, 0
            , (FlexboxLayout) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[1]
            );
    this.cardView = (MaterialCardView) bindings[0];
    // The card's tag is cleared before setRootTag records this binding on it.
    this.cardView.setTag(null);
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
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change schedules a rebind.
    return false;
  }
}
