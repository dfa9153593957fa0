/*
 * Declares the bottom-sheet list item binding, exposing its name text, and inflates
 * list_item_bottom_sheet with the default or a given component. The concrete subclass supplies the
 * icon and name; only the name is kept as a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ke.co.mtiba.member.R;

public abstract class ListItemBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  protected ListItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list item layout and returns its binding as this type.
    return ViewDataBinding.<ListItemBottomSheetBinding>inflateInternal(inflater, R.layout.list_item_bottom_sheet, root, attachToRoot, component);
  }
}
