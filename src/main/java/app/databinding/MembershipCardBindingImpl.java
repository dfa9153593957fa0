/*
 * Binds a membership card layout. It maps four views by id into a five-slot array, passes them to
 * its parent in the parent's parameter order and holds the root card itself. Construction ends
 * with invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings
 * resets the bit without writing to any view, so hasPendingBindings is true only between those two
 * steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ke.co.mtiba.member.R;

public class MembershipCardBindingImpl extends ProgramInsuranceItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.programName, 1);
        sViewsWithIds.put(R.id.membershipNo, 2);
        sViewsWithIds.put(R.id.flexbox, 3);
        sViewsWithIds.put(R.id.membershipNumber, 4);
    }
    // views
    @NonNull
    private final MaterialCardView rootCard;

    public MembershipCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MembershipCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is flexbox (slot 3), membershipNo (slot 2), membershipNumber (slot
        // 4), programName (slot 1). The TextViews in slots 2 and 4 share a type, so swapping them
        // would still compile.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass; the initial all-ones flag value is
        // replaced here with 0x1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was built with a local field count of 0, so no observable field can call for a
    // rebind and false is returned.
    return false;
  }
}
