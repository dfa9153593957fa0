/*
 * Exposes a dialog layout's title, message and two buttons as final fields that the protected
 * constructor sets once from views a subclass has looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    /**
     * The parameter order differs from the field order. Since there are two Buttons and two
     * TextViews, a subclass that swaps a pair still compiles, so callers must pass message,
     * negative, positive, title in exactly this order.
     */
    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageView, Button negativeButton, Button positiveButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }
}
