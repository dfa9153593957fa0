/*
 * Shows pages of providers in a RecyclerView using one of three row layouts, chosen for the whole
 * list by a single view-type setting rather than row by row. Pages are diffed with ProviderDiff.
 * onCreateViewHolder inflates the layout that matches the view type, and each holder binds a
 * provider into whichever binding it was built with. Where that layout has a distance view, it
 * also shows the distance from the stored user location. Row taps go to the ProviderListener with
 * the item at the tapped position. Set the view type before rows are created and leave it
 * unchanged afterwards, because bind chooses its binding field from the current value.
 */
package clinics.providers;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.common.models.Provider;

import app.databinding.ListItemProviderSearchResultsBinding;
import app.databinding.ProviderSearchItemBinding;
import app.databinding.ListItemSuggestionProviderBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.NumberExtensions;
import utils.Formatters;

import androidx.paging.PagedListAdapter;

public final class ProviderAdapter extends PagedListAdapter<Provider, ProviderAdapter.ProviderViewHolder> {

  private final ProviderListener listener;
  /**
   * 0 selects the search item layout, 1 the suggestion layout and 2 the search-results layout; it
   * starts at 0.
   */
  private int viewType;
  /**
   * Null until a caller sets it, and while it is null no distance text is shown.
   */
  private Location userLocation;

  public ProviderAdapter(ProviderListener listener) {
    super(ProviderDiff.getDiffCallback());
    this.listener = listener;
  }

  /**
   * Every position reports the same type, so one list never mixes row layouts.
   */
  @Override
  public int getItemViewType(int position) {
    return viewType;
  }

  public final Location getUserLocation() {
    return userLocation;
  }

  public final int getViewType() {
    return viewType;
  }

  @Override
  public void onBindViewHolder(ProviderViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // For a position whose page is not loaded yet, getItem returns null and the row is left
    // unbound.
    Provider item = getItem(position);
    if (item != null) {
      holder.bind(item);
    }
  }

  @Override
  public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // For example, viewType 2 inflates the search-results layout, 1 the suggestion layout and 0
    // the search item layout.
    return viewType != 1 ?
       (viewType != 2 ? 
        new ProviderViewHolder(ProviderSearchItemBinding.inflate(inflater, parent, false)) :
        new ProviderViewHolder(ListItemProviderSearchResultsBinding.inflate(inflater, parent, false)))
       : new ProviderViewHolder(ListItemSuggestionProviderBinding.inflate(inflater, parent, false));
  }

  public final void setUserLocation(Location location) {
    this.userLocation = location;
  }

  public final void setViewType(int viewType) {
    this.viewType = viewType;
  }

  public final void bindDistance(TextView view, Location location) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The distance shows only when both the provider location and the user location are known;
    // otherwise the text is cleared, so a recycled view does not keep its previous distance.
    view.setText("");
    if (location != null) {
      Location userLocation = getUserLocation();
      if (userLocation != null) {
        // Location.distanceTo returns metres as a float, which is boxed for
        // NumberExtensions.orZero before Formatters.formatDistance turns it into text.
        view.setText(Formatters.formatDistance(NumberExtensions.orZero(Float.valueOf(userLocation.distanceTo(location)))));
      }
    }
  }

  /**
   * Only one of the three binding fields is set, by whichever constructor built the holder; the
   * other two stay null, which is why bind must follow the same view type.
   */
  public final class ProviderViewHolder extends RecyclerView.ViewHolder {

    private ProviderSearchItemBinding searchBinding;
    private ListItemProviderSearchResultsBinding resultBinding;
    private ListItemSuggestionProviderBinding suggestionBinding;

    public ProviderViewHolder(final ProviderSearchItemBinding listItem) {
      super(listItem.getRoot());
      Intrinsics.checkNotNullParameter(listItem, "listItem");
      searchBinding = listItem;
      // The listener is attached once, when the holder is created, and it looks up the position
      // only at tap time, so a recycled holder reports the item it currently shows.
      listItem.getRoot().setOnClickListener(view -> onRowClicked());
    }

    public ProviderViewHolder(final ListItemProviderSearchResultsBinding listItem) {
      super(listItem.getRoot());
      Intrinsics.checkNotNullParameter(listItem, "listItem");
      resultBinding = listItem;
      listItem.getRoot().setOnClickListener(view -> onRowClicked());
    }

    public ProviderViewHolder(final ListItemSuggestionProviderBinding listItem) {
      super(listItem.getRoot());
      Intrinsics.checkNotNullParameter(listItem, "listItem");
      suggestionBinding = listItem;
      listItem.getRoot().setOnClickListener(view -> onRowClicked());
    }

    /**
     * getAdapterPosition is NO_POSITION while the holder is being removed, and such a tap is
     * dropped; getItem may return null, so listeners must accept a null provider.
     */
    private void onRowClicked() {
      if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.onProviderSelected(getItem(getAdapterPosition()));
    }

    public final void bind(Provider item) {
      Intrinsics.checkNotNullParameter(item, "item");
      ViewDataBinding binding;
      // For example, viewType 1 binds the suggestion layout, which has no distance view, so
      // bindDistance is skipped; 0 and 2 both show a distance.
      if (getViewType() != 0) {
        if (getViewType() != 1) {
          resultBinding.setProvider(item);
          bindDistance(resultBinding.distance, item.location());
          binding = resultBinding;
        } else {
          suggestionBinding.setProvider(item);
          binding = suggestionBinding;
        }
      } else {
        searchBinding.setProvider(item);
        bindDistance(searchBinding.distanceText, item.location());
        binding = searchBinding;
      }
      // Applies the new provider to the views at once instead of on a later frame, so a recycled
      // row is not drawn with its previous item.
      binding.executePendingBindings();
    }
  }

  /**
   * Has no members; the static block only creates one instance when ProviderAdapter is loaded.
   */
  public static final class ProviderAdapterCompanion {

    private ProviderAdapterCompanion() {
    }

    public ProviderAdapterCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  static {
    new ProviderAdapterCompanion((DefaultConstructorMarker)null);
  }
}
