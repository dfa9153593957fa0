/*
 * Concrete binding for the beneficiary cover screen. It maps the layout's ten views that have ids
 * into fixed slots, passes them to the base class's fields and tracks one dirty flag. No view is
 * written during binding, so the flag only lets the framework see whether its rebind has run since
 * the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ke.co.mtiba.member.R;

public class FragmentBeneficiaryCoverBindingImpl extends FragmentBeneficiaryCoverBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root layout; slots 1 to 10 are these ids.
    sViewsWithIds.put(R.id.membershipNumber, 1);
    sViewsWithIds.put(R.id.relationship, 2);
    sViewsWithIds.put(R.id.gender, 3);
    sViewsWithIds.put(R.id.dateOfBirth, 4);
    sViewsWithIds.put(R.id.phoneNumber, 5);
    sViewsWithIds.put(R.id.label_national_id, 6);
    sViewsWithIds.put(R.id.nationalId, 7);
    sViewsWithIds.put(R.id.covers, 8);
    sViewsWithIds.put(R.id.noBalances, 9);
    sViewsWithIds.put(R.id.progressBar, 10);
  }

  /**
   * Kept so that its layout tag can be cleared; nothing else in this class reads it.
   */
  private final View rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentBeneficiaryCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root plus the ten ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentBeneficiaryCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, slot 8 (covers) first and slot 2
    // (relationship) last. Each type must match the view the layout declares at that id, or the
    // cast throws.
    super(bindingComponent, root, 0,  (RecyclerView) bindings[8],  (MaterialTextView) bindings[4],  (MaterialTextView) bindings[3],  (MaterialTextView) bindings[6],  (MaterialTextView) bindings[1],  (MaterialTextView) bindings[7],  (MaterialTextView) bindings[9],  (MaterialTextView) bindings[5],  (ProgressBar) bindings[10],  (MaterialTextView) bindings[2]);
    this.rootLayout = (View) bindings[0];
    // Clearing the root's tag drops the layout marker that mapBindings used; setRootTag then
    // stores this binding on the root.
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
    // There are no included bindings, so only the own flag counts.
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
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
