/*
 * Renders one provider into a search-result row. setProvider stores the provider, raises dirty bit
 * 0x1, notifies property listeners and requests a rebind. executeBindings later copies the
 * provider's name and physical address into their TextViews through setDisplayText. The distance
 * text and the guideline are only looked up and are never written here. invalidateAll raises bit
 * 0x2 instead, and both paths pass the 0x3 mask and refresh the same two views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.bravelix.common.models.Provider;

import ke.co.mtiba.member.R;

public class ProviderSearchItemBindingImpl extends ProviderSearchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guideline (slot 3) and distance text (slot 4) are found by id. Slots 1 and 2, the
     * name and address views, carry binding expressions, so mapBindings fills them from their
     * binding tags, and the constructor then clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.distance, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProviderSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProviderSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.addressText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProvider(@Nullable Provider provider) {
        // The field is assigned before the bit is raised, so any pass triggered by the flag sees
        // this provider.
        this.mProvider = provider;
        synchronized(this) {
            // OR keeps a bit already set by invalidateAll; for example 0x2 becomes 0x3, and one
            // pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings instead of running it inside this call, so
        // several setProvider calls in a row lead to a pass that reads only the latest provider.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setProvider that arrives during this
        // pass raises a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String providerPhysicalAddress = null;
        java.lang.String providerName = null;
        com.bravelix.common.models.Provider provider = mProvider;
        // Mask 0x3 matches either the provider bit or the invalidate bit. With a null provider,
        // both strings stay null; for example, setProvider(null) passes null for name and address
        // to setDisplayText.
        if ((dirtyFlags & 0x3L) != 0) {
            // read provider != null
            boolean providerJavaLangObjectNull = (provider) != (null);
            // read provider != null ? provider.physicalAddress : null
            providerPhysicalAddress = ((providerJavaLangObjectNull) ? (provider.getPhysicalAddress()) : (null));
            // read provider != null ? provider.name : null
            providerName = ((providerJavaLangObjectNull) ? (provider.getName()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BravelixBindingAdapter.setDisplayText(this.addressText, providerPhysicalAddress);
            BravelixBindingAdapter.setDisplayText(this.nameText, providerName);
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
            // Assignment, not OR: pending bits are replaced by 0x2, which still passes the 0x3
            // mask, so the name and address are rewritten from the current provider.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
