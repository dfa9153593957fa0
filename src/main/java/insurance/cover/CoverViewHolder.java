/*
 * Fills one cover row. It sets the cover on the row's binding, shows or hides the shared marker
 * and info icon, and applies the list-wide balance visibility. Tapping either the marker or the
 * icon opens the same dialog about shared covers, and that dialog's callback ignores button
 * clicks. Because rows are recycled, bind sets each visibility in both directions, or leaves the
 * balance views alone when the flag is null.
 */
package insurance.cover;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.common.models.Cover;

import app.databinding.ListItemCoverBinding;

import kotlin.jvm.internal.Intrinsics;

import ke.co.mtiba.member.R;

import utils.DialogCallback;
import utils.DialogUtils;
import utils.ViewExtensions;

public final class CoverViewHolder extends RecyclerView.ViewHolder {
    private final ListItemCoverBinding listItem;
    /**
     * Same value for every holder in a list. Null means the balance views are not touched.
     */
    private final Boolean showBalance;

    public CoverViewHolder(ListItemCoverBinding listItem, Boolean showBalance) {
        super(listItem.getRoot());
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        this.listItem = listItem;
        this.showBalance = showBalance;
    }

    /**
     * The info icon and the shared label each route to showSharedDialog with the tapped view. That
     * view's context supplies the dialog strings.
     */
    private static final void onInfoIconClicked(CoverViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        holder.showSharedDialog(view);
    }

    private static final void onSharedLabelClicked(CoverViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        holder.showSharedDialog(view);
    }

    /**
     * Builds the dialog from three string resources and a callback that ignores the button index.
     */
    private final void showSharedDialog(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String title = context.getString(R.string.shared_cover);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.shared_cover)");
        String message = context.getString(R.string.shared_cover_description);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026shared_cover_description)");
        String okLabel = context.getString(R.string.action_ok);
        Intrinsics.checkNotNullExpressionValue(okLabel, "context.getString(R.string.action_ok)");
        Dialog dialog = DialogUtils.createDialog(context, title, message, okLabel, null, new NoOpCallback());
        dialog.show();
        // The window is read after show. If there is no window, the transparent background is
        // skipped and the dialog keeps its default background.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Views are reused by RecyclerView, so visibility is set here for every row.
     */
    public final void bind(Cover cover) {
        Intrinsics.checkNotNullParameter(cover, "cover");
        this.listItem.setCover(cover);
        // The shared marker and icon show for a shared cover and are hidden again otherwise, so a
        // recycled row from a shared cover does not keep them.
        if (cover.getShared()) {
            TextView textView = this.listItem.shared;
            Intrinsics.checkNotNullExpressionValue(textView, "listItem.shared");
            ViewExtensions.show(textView);
            ImageView imageView = this.listItem.iconInfo;
            Intrinsics.checkNotNullExpressionValue(imageView, "listItem.iconInfo");
            ViewExtensions.show(imageView);
        } else {
            ViewExtensions.hide(this.listItem.shared);
            ViewExtensions.hide(this.listItem.iconInfo);
        }
        // Listeners are set on every bind and replace the previous ones. They are attached even
        // when the views are hidden.
        this.listItem.iconInfo.setOnClickListener(view -> onInfoIconClicked(this, view));
        this.listItem.shared.setOnClickListener(view -> onSharedLabelClicked(this, view));
        if (this.showBalance != null) {
            View balanceView = this.listItem.balance;
            Intrinsics.checkNotNullExpressionValue(balanceView, "listItem.balance");
            // Hidden balances are GONE, so they take no space.
            balanceView.setVisibility(this.showBalance.booleanValue() ? View.VISIBLE : View.GONE);
            View labelView = this.listItem.labelBalance;
            Intrinsics.checkNotNullExpressionValue(labelView, "listItem.labelBalance");
            labelView.setVisibility(this.showBalance.booleanValue() ? View.VISIBLE : View.GONE);
        }
        // Applies the pending binding of this cover immediately, so the row is measured and drawn
        // with this cover rather than with stale data until the next frame.
        this.listItem.executePendingBindings();
    }

    /**
     * Ignores every button index it receives.
     */
    public static final class NoOpCallback implements DialogCallback {
        NoOpCallback() {
        }

        @Override
        public void onButtonClick(int which) {
        }
    }
}
