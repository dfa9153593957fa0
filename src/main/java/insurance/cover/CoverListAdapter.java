/*
 * Supplies a RecyclerView with one row per cover. It inflates each row's data-binding layout and
 * hands the cover to a CoverViewHolder to fill. Every holder receives the same showBalance flag,
 * so balance visibility is decided once for the whole list rather than per cover.
 */
package insurance.cover;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.common.models.Cover;

import app.databinding.ListItemCoverBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoverListAdapter extends RecyclerView.Adapter<CoverViewHolder> {
    private final List<Cover> covers;
    /**
     * Null leaves each row's balance views at their layout visibility. True or false sets those
     * views in every row.
     */
    private final Boolean showBalance;

    public CoverListAdapter(List<Cover> covers, Boolean showBalance) {
        Intrinsics.checkNotNullParameter(covers, "covers");
        this.covers = covers;
        this.showBalance = showBalance;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CoverViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.covers.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ListItemCoverBinding binding = ListItemCoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CoverViewHolder(binding, this.showBalance);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.covers.size();
    }
}
