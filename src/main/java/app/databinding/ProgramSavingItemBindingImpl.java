/*
 * Binds the saving-program list item. It maps its four TextViews by id, hands them to the parent
 * in the parent's parameter order and keeps the root card. invalidateAll at the end of
 * construction sets dirty bit 0x1 and requests a rebind. executeBindings only clears that bit,
 * because no view text is bound from data here. The displayed values are left for other code to
 * set through the public fields.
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

public class ProgramSavingItemBindingImpl extends ProgramSavingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are filled by id, and slot 0 holds the root card, giving the array size of 5
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.programName, 1);
        sViewsWithIds.put(R.id.balance, 2);
        sViewsWithIds.put(R.id.lastSaveDateHeader, 3);
        sViewsWithIds.put(R.id.lastSaveDate, 4);
    }
    // views
    @NonNull
    private final MaterialCardView rootCard;

    public ProgramSavingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgramSavingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is balance (slot 2), lastSaveDate (slot 4), lastSaveDateHeader (slot 3),
        // programName (slot 1). Because all four are TextViews, a wrong slot here would compile
        // and show text in the wrong place.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the root card's tag before setRootTag stores this binding on the root view.
        this.rootCard.setTag(null);
        setRootTag(root);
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
    // Nothing is observed, since the local field count is 0, so this always reports no change.
    return false;
  }
}
