/*
 * Writes a provider's phone number, name and address, plus a separate status string, into their
 * text views. Each setter stores its value, sets its own dirty bit (0x1 for provider, 0x2 for
 * status), notifies a property id and requests a rebind; invalidateAll sets 0x4 instead.
 * executeBindings takes and clears the flags under the lock, then rewrites only the views whose
 * mask meets a set bit. As a result, a status change leaves the provider texts untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.bravelix.common.models.Provider;

import ke.co.mtiba.member.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProviderDetailsBindingImpl extends ProviderDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * These ids map to slots 5 to 8. Slots 1 to 4 (name, address, status, phone) and the container
   * root in slot 0 are located by binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline8, 5);
    sViewsWithIds.put(R.id.imageView5, 6);
    sViewsWithIds.put(R.id.imageView6, 7);
    sViewsWithIds.put(R.id.mapLink, 8);
  }

  private long mDirtyFlags = -1L;

  public ProviderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ProviderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,  (TextView) bindings[4],  (Guideline) bindings[5],  (ImageView) bindings[6],  (ImageView) bindings[7],  (ConstraintLayout) bindings[0],  (TextView) bindings[8],  (TextView) bindings[1],  (TextView) bindings[2],  (TextView) bindings[3]);
    this.phoneText.setTag(null);
    this.containerLayout.setTag(null);
    this.nameText.setTag(null);
    this.addressText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setProvider(Provider provider) {
    this.mProvider = provider;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setStatus(String status) {
    this.mStatus = status;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There is no BR class, so the two variables are told by their types.
    if (variable instanceof Provider) {
      setProvider((Provider) variable);
      return true;
    }
    // Any String is taken as the status, and the variableId argument is never consulted. Provider
    // is checked first; a null value matches neither check and returns false without changing
    // either variable.
    if (variable instanceof String) {
      setStatus((String) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String stringFormatPhoneText = null;
    String providerPhysicalAddress = null;
    Provider provider = mProvider;
    java.lang.String status = mStatus;
    String providerName = null;
    String providerPhoneNumber = null;

    // Mask 0x5 covers provider (0x1) or a full refresh (0x4). Example: after setStatus alone the
    // flags are 0x2, and 0x2 & 0x5 is 0, so this block is skipped and only the status block below
    // runs.
    if ((dirtyFlags & 0x5L) != 0) {



        if (provider != null) {
            // read provider.getPhoneNumber()
            providerPhoneNumber = provider.getPhoneNumber();
            // read provider.getPhysicalAddress()
            providerPhysicalAddress = provider.getPhysicalAddress();
            // read provider.getName()
            providerName = provider.getName();
        }


        // read String.format("Call: %s", providerPhoneNumber)
        stringFormatPhoneText = String.format("Call: %s", providerPhoneNumber);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.phoneText, stringFormatPhoneText);
        BravelixBindingAdapter.setDisplayText(this.nameText, providerName);
        TextViewBindingAdapter.setText(this.addressText, providerPhysicalAddress);
    }
    // Mask 0x6 covers status (0x2) or a full refresh (0x4).
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.statusText, status);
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
        // 4 is the one bit shared by both masks 0x5 and 0x6, so a full refresh rewrites every
        // bound view.
        mDirtyFlags = 4;
    }
    requestRebind();
  }
}
