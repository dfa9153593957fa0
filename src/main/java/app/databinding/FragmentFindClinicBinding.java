/*
 * Concrete binding for the find-clinic screen that only locates views. The static id table gives
 * each view a slot, and the constructor copies slots 1 to 8 into public final fields. The dirty
 * flag read by hasPendingBindings is set by invalidateAll and cleared by executeBindings without
 * touching any view. inflate is typed to this class, which extends ViewDataBinding directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

/**
 * Binding for fragment_find_clinic: the clinics screen's buttons, GPS notice, progress and the
 * search panel (its label, empty state and results list). It binds no variables.
 */
public class FragmentFindClinicBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; every other view is found by id.
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.gpsView, 2);
    sViewsWithIds.put(R.id.searchButton, 3);
    sViewsWithIds.put(R.id.gpsButton, 4);
    sViewsWithIds.put(R.id.layoutClinics, 5);
    sViewsWithIds.put(R.id.recent, 6);
    sViewsWithIds.put(R.id.emptyState, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
  }

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView gpsView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button gpsButton;

  @NonNull
  public final LinearLayout layoutClinics;

  @NonNull
  public final TextView recent;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * -1 marks everything pending until the constructor's invalidateAll narrows it to 1 and a rebind
   * pass sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentFindClinicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root and the eight ids. The casts below assume each id sits on a view of the
    // declared type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentFindClinicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.progressBar = (ProgressBar) bindings[1];
    this.gpsView = (TextView) bindings[2];
    this.searchButton = (Button) bindings[3];
    this.gpsButton = (Button) bindings[4];
    this.layoutClinics = (LinearLayout) bindings[5];
    this.recent = (TextView) bindings[6];
    this.emptyState = (TextView) bindings[7];
    this.recyclerView = (RecyclerView) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentFindClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The explicit type argument lets the generic inflateInternal return this class without a
    // cast; with attachToRoot false, adding the view is left to the caller.
    return ViewDataBinding.<FragmentFindClinicBinding>inflateInternal(inflater, R.layout.fragment_find_clinic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables, no change ever reaches this method.
    return false;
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
