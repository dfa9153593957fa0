/*
 * Shows a list of beneficiaries as selectable rows and records which one the user tapped.
 * onCreateViewHolder inflates a patient row binding and wraps it in an inner view holder. bind
 * fills the row from one Beneficiary: it colours and abbreviates the gender and shows the
 * relationship of the first account. A tap stores the holder's current position as the adapter's
 * selected position and then redraws every row, so the adapter and all its holders share that one
 * selection.
 */
package app.patientselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryAccount;
import com.bravelix.common.models.Gender;

import app.databinding.ListItemPatientBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ke.co.mtiba.member.R;

import kotlin.collections.CollectionsKt;

import labels.RelationshipLabels;

import app.ui.adapter.BindableViewHolder;
import app.ui.adapter.SelectableListAdapter;

public final class BeneficiaryAdapter extends SelectableListAdapter<Beneficiary, BeneficiaryAdapter.BeneficiaryViewHolder> {

    @Override
    public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemPatientBinding listItem = ListItemPatientBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(listItem, "inflate(inflater, parent, false)");
        return new BeneficiaryViewHolder(listItem);
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter, which the click
     * listener needs to change the selection.
     */
    public final class BeneficiaryViewHolder extends BindableViewHolder<Beneficiary> {
        private final ListItemPatientBinding binding;

        public BeneficiaryViewHolder(ListItemPatientBinding listItem) {
            super(listItem.getRoot());
            Intrinsics.checkNotNullParameter(BeneficiaryAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(listItem, "listItem");
            Intrinsics.checkNotNullExpressionValue(listItem.getRoot(), "listItem.root");
            this.binding = listItem;
        }

        private static final void onItemClicked(BeneficiaryAdapter adapter, BeneficiaryViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // The position is read when the tap happens, not when the row was bound, so a row that
            // has moved since binding reports where it is now. If RecyclerView has no position for
            // the holder it reports NO_POSITION (-1), and that value is passed on.
            adapter.setSelectedPosition(holder.getAdapterPosition());
            // Redraws all rows, not just the tapped one, so the row that was selected before also
            // updates.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void bind(Beneficiary beneficiary) {
            Intrinsics.checkNotNullParameter(beneficiary, "beneficiary");
            this.binding.setBeneficiary(beneficiary);
            Context context = this.binding.genderText.getContext();
            // The match is exact and case-sensitive against the enum name. "FEMALE" gets the
            // female colour, while "female", null or any other value gets the male colour.
            if (Intrinsics.areEqual(beneficiary.getGender(), Gender.FEMALE.name())) {
                this.binding.genderText.setTextColor(context.getColor(R.color.female_text_color));
            } else {
                this.binding.genderText.setTextColor(context.getColor(R.color.male_text_color));
            }
            String gender = beneficiary.getGender();
            // Shows only the first character of the gender, e.g. "FEMALE" gives "F". A null gender
            // shows nothing. An empty string fails in charAt(0).
            binding.genderText.setText(gender == null ? "" : String.valueOf(gender.charAt(0)));

            // A null account list is treated as empty.
            List beneficiaryAccounts = beneficiary.getBeneficiaryAccounts();
            if (beneficiaryAccounts == null) {
                beneficiaryAccounts = CollectionsKt.emptyList();
            }
            // The relationship label is taken from the first account only. With no accounts the
            // field is cleared, so a recycled row does not keep the label it showed before.
            binding.relationshipText.setText("");
            if (!beneficiaryAccounts.isEmpty()) {
                List beneficiaryAccounts1 = beneficiary.getBeneficiaryAccounts();
                if (beneficiaryAccounts1 == null) {
                    beneficiaryAccounts1 = CollectionsKt.emptyList();
                }
                binding.relationshipText.setText(RelationshipLabels.label(((BeneficiaryAccount) CollectionsKt.first(beneficiaryAccounts1)).getRelationship()));
            }
            // Applies the binding now instead of on the next frame, so a recycled row does not
            // briefly show the previous beneficiary's data.
            this.binding.executePendingBindings();
            // The listener is replaced on every bind, so a recycled row holds only one.
            this.binding.getRoot().setOnClickListener(v -> BeneficiaryViewHolder.onItemClicked(BeneficiaryAdapter.this, this, v));
        }
    }
}
