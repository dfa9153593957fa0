/*
 * Shows a given paged list of providers in a bottom sheet, using ProviderAdapter's search-results
 * layout. A tapped provider is passed to the ListBottomSheet item listener.
 */
package clinics.providers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.common.models.Provider;
import com.bravelix.flows.ListBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ke.co.mtiba.member.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderListBottomSheet extends BottomSheetDialogFragment {

  private final PagedList<Provider> pagedList;
  /**
   * Receives only non-null providers, because the adapter's listener filters out taps on unloaded
   * rows.
   */
  private final ListBottomSheet.OnItemClickListener callback;

  public ProviderListBottomSheet(PagedList<Provider> pagedList, ListBottomSheet.OnItemClickListener callback) {
    Intrinsics.checkNotNullParameter(pagedList, "pagedList");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.pagedList = pagedList;
    this.callback = callback;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View root = inflater.inflate(R.layout.list_bottomsheet, container, false);
    RecyclerView recycler = root.findViewById(R.id.recycler);
    ProviderListener listener = new ProviderListener() {
      @Override
      public void onProviderSelected(Provider provider) {
        // Taps on rows whose page is not loaded yet produce null, and those are dropped.
        if (provider != null) {
          callback.onItemClick(provider);
        }
      }
    };
    ProviderAdapter adapter = new ProviderAdapter(listener);
    recycler.setAdapter(adapter);
    // Set before the list is submitted and before any rows are laid out, so holders are created
    // with the search-results binding that bind expects for type 2.
    adapter.setViewType(2);
    // The adapter shows this same PagedList instance, so rows depend on which pages it has loaded.
    adapter.submitList(pagedList);
    return root;
  }
}
