/*
 * Declares the provider search result row. distance is the only view kept as a field, the provider
 * is held for a subclass to bind, and inflate creates the binding for
 * list_item_provider_search_results with the default component.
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

import com.bravelix.common.models.Provider;

import ke.co.mtiba.member.R;

/**
 * A row of the search results sheet: the name and address are bound, the distance is set by
 * callers.
 */
public abstract class ListItemProviderSearchResultsBinding extends ViewDataBinding {
    @NonNull
    public final TextView distance;

    /**
     * Protected so a subclass implementing setProvider can keep the provider here for its binding
     * pass.
     */
    protected Provider mProvider;

    protected ListItemProviderSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView distance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distance = distance;
    }

    /**
     * Marked nullable, so implementations must accept a null provider.
     */
    public abstract void setProvider(@Nullable Provider provider);

    @NonNull
    public static ListItemProviderSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemProviderSearchResultsBinding>inflateInternal(inflater, R.layout.list_item_provider_search_results, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
