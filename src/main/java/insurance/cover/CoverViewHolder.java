package insurance.cover;

import android.app.Dialog;
import android.content.Context;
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

/**
 * Binds one cover row; shared covers get a marker and an info icon that open an explanation
 * dialog.
 */
public final class CoverViewHolder extends RecyclerView.ViewHolder {
    private final ListItemCoverBinding listItem;
    private final Boolean showBalance;

    public CoverViewHolder(ListItemCoverBinding listItemCoverBinding, Boolean bool) {
        super(listItemCoverBinding.getRoot());
        Intrinsics.checkNotNullParameter(listItemCoverBinding, "listItem");
        this.listItem = listItemCoverBinding;
        this.showBalance = bool;
    }

    private static final void bind$lambda$0(CoverViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        this$0.showSharedDialog(view);
    }

    private static final void bind$lambda$1(CoverViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        this$0.showSharedDialog(view);
    }

    private final void showSharedDialog(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String string = context.getString(R.string.shared_cover);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.shared_cover)");
        String string2 = context.getString(R.string.shared_cover_description);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026shared_cover_description)");
        String string3 = context.getString(R.string.action_ok);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.action_ok)");
        Dialog dialogCreateDialog = DialogUtils.createDialog(context, string, string2, string3, null, new NoOpCallback());
        dialogCreateDialog.show();
        Window window = dialogCreateDialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the dialog's own layout shape show instead of the
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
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
        // Both the icon and the label open the same dialog; listeners are replaced on each bind.
        this.listItem.iconInfo.setOnClickListener(view -> bind$lambda$0(this, view));
        this.listItem.shared.setOnClickListener(view -> bind$lambda$1(this, view));
        Boolean bool = this.showBalance;
        if (bool != null) {
            bool.booleanValue();
            View view = this.listItem.balance;
            Intrinsics.checkNotNullExpressionValue(view, "listItem.balance");
            // 0 and 8 are View.VISIBLE and View.GONE, so hidden balances take no space.
            view.setVisibility(this.showBalance.booleanValue() ? 0 : 8);
            View view2 = this.listItem.labelBalance;
            Intrinsics.checkNotNullExpressionValue(view2, "listItem.labelBalance");
            view2.setVisibility(this.showBalance.booleanValue() ? 0 : 8);
        }
        // Applies the data-binding cover now so the row is correct before it is drawn.
        this.listItem.executePendingBindings();
    }

    public static final class NoOpCallback implements DialogCallback {
        NoOpCallback() {
        }

        @Override
        public void onButtonClick(int which) {
        }
    }
}
