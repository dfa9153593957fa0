package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import ke.co.mtiba.member.R;

/**
 * A general purpose list adapter that ensures you can only select one item from the list
 *
 * @param <T> the type of the data item
 * @param <VH> the view holder used to render this item
 */
public abstract class SelectableListAdapter<T, VH extends BindableViewHolder<T>> extends RecyclerView.Adapter<VH> {

    /**
     * Holds the list shown; replaced wholesale by submitItems and exposed to subclasses through
     * getItems.
     */
    private final ArrayList<T> items = new ArrayList<>();
    /**
     * -1 means nothing is selected; any other value is an index into items.
     */
    private int selectedPosition = -1;

    protected final ArrayList<T> getItems() {
        return this.items;
    }

    /**
     * Returns null when nothing is selected; a stale index past the end of items throws instead.
     */
    public final T getSelectedItem() {
        int position = this.selectedPosition;
        return position == -1 ? null : this.items.get(position);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Selection is shown by the card stroke colour, so every item view must be a MaterialCardView
     * or the cast fails.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(this.items.get(position));
        MaterialCardView itemView = (MaterialCardView) holder.itemView;
        if (this.selectedPosition == position) {
            itemView.setSelected(true);
            itemView.setStrokeColor(itemView.getContext().getColor(R.color.colorPrimary));
        } else {
            itemView.setSelected(false);
            itemView.setStrokeColor(itemView.getContext().getColor(R.color.white));
        }
    }

    /**
     * Does not refresh the views; call a notify method afterwards so the old and new items rebind
     * with the right stroke.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * The list is copied into items and every row is rebound; the selected position is kept, not
     * reset.
     */
    public final void submitItems(List<? extends T> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
}
