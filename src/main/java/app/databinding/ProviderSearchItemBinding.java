/*
 * Provides the base binding for a provider search row, exposing its name, address and distance
 * TextViews and holding the Provider that a subclass renders. The guideline is accepted by the
 * constructor but not kept. Callers inflate with either overload and then call setProvider. The
 * implementation shown next stores the provider in mProvider and schedules the two text views to
 * refresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.Provider;

import ke.co.mtiba.member.R;

public abstract class ProviderSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView nameText;

    /**
     * Written only through setProvider and may be null; in that case the bound texts receive null.
     */
    protected Provider mProvider;

    protected ProviderSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addressText, TextView distanceText, Guideline guideline, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.nameText = nameText;
    }

    /**
     * Implementations must store the provider in mProvider before requesting a rebind so that
     * executeBindings reads the new value.
     */
    public abstract void setProvider(@Nullable Provider provider);

    @NonNull
    public static ProviderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding for the provider search row layout; the component argument selects
        // which binding adapters apply.
        return ViewDataBinding.<ProviderSearchItemBinding>inflateInternal(inflater, R.layout.list_item_provider_search, root, attachToRoot, component);
    }
}
