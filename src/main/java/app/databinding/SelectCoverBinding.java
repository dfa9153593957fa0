/*
 * Finds fragment_select_cover's views by id and exposes them as public fields: Next, the cover
 * RecyclerView, the progress bar, the title and the toolbar. This one class both inflates the
 * layout and holds the views. The layout binds no data and tracks no observables, so
 * executeBindings and invalidateAll do nothing and hasPendingBindings is always false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

/**
 * The cover step of an insurance treatment (fragment_select_cover): the cover list and Next.
 */
public class SelectCoverBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.next, 1);
    sViewsWithIds.put(R.id.covers, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  public final Button next;

  public final RecyclerView covers;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final Toolbar toolbar;

  public SelectCoverBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and the five ids at 1 to 5, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SelectCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.next = (Button) bindings[1];
    this.covers = (RecyclerView) bindings[2];
    this.progressBar = (ProgressBar) bindings[3];
    this.titleView = (TextView) bindings[4];
    this.toolbar = (Toolbar) bindings[5];
    ((View) bindings[0]).setTag(null);
    // Links the root view to this binding.
    setRootTag(root);
  }

  public static SelectCoverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.fragment_select_cover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every value is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * This never calls requestRebind, so no pass is scheduled.
   */
  @Override
  public void invalidateAll() {
  }
}
