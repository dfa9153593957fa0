/*
 * Serves as the base binding for a list screen with empty-state views; the constructor receives
 * the toolbar, title, recycler, progress bar and empty-state views but stores none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyState, ImageView emptyStateImage, ProgressBar progressBar,
            RecyclerView recycler, TextView titleView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
