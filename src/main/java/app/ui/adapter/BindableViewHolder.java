package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A general purpose view holder that will be used to render view items
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Bind method to integrate business logic and view elements
     */
    public abstract void bind(T item);

    /**
     * The view passed here becomes itemView, which the adapter later reads.
     */
    public BindableViewHolder(View view) {
        super(view);
    }
}
