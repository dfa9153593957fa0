/*
 * Builds one pager page per beneficiary of a single account. Each page is a CoverDetailFragment
 * whose arguments carry that beneficiary's ids and profile fields. The page count and every
 * argument come from the account's beneficiary list, which is read again on each call and treated
 * as empty when null. The fragment reads these arguments under its own key constants, so both
 * classes always use the same keys.
 */
package insurance.cover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.BeneficiaryAccount;
import com.bravelix.common.models.Identification;
import com.bravelix.common.models.IdentificationType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.LongExtensions;

public final class BeneficiaryPagerAdapter extends FragmentStateAdapter {
    /**
     * The account whose beneficiaries become pages. It is only read here, so each page reflects
     * the list the account returns at the moment that page is created.
     */
    private final Account account;

    static {
        new Companion(null);
    }

    public BeneficiaryPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Account account) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
    }

    /**
     * Position indexes the beneficiary list. The pager asks only for positions below getItemCount,
     * so a null list gives a count of 0 and get is never called on the empty fallback list.
     */
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // The account id goes into every page so the fragment can request this beneficiary's
        // balance together with BENEFICIARY_REF.
        bundle.putLong(CoverDetailFragment.ACCOUNT_REF, LongExtensions.orZero(account.getId()));

        List<BeneficiaryAccount> beneficiaryAccounts = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts == null) {
            beneficiaryAccounts = CollectionsKt.emptyList();
        }
        bundle.putLong(CoverDetailFragment.BENEFICIARY_REF, LongExtensions.orZero(beneficiaryAccounts.get(position).getBeneficiary().getId()));

        List<BeneficiaryAccount> beneficiaryAccounts1 = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts1 == null) {
            beneficiaryAccounts1 = CollectionsKt.emptyList();
        }
        bundle.putString(CoverDetailFragment.GENDER, beneficiaryAccounts1.get(position).getBeneficiary().getGender());

        List<BeneficiaryAccount> beneficiaryAccounts2 = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts2 == null) {
            beneficiaryAccounts2 = CollectionsKt.emptyList();
        }
        bundle.putString(CoverDetailFragment.RELATIONSHIP, beneficiaryAccounts2.get(position).getRelationship());

        List<BeneficiaryAccount> beneficiaryAccounts3 = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts3 == null) {
            beneficiaryAccounts3 = CollectionsKt.emptyList();
        }
        bundle.putString(CoverDetailFragment.DATE_OF_BIRTH, beneficiaryAccounts3.get(position).getBeneficiary().getDateOfBirth());

        List<BeneficiaryAccount> beneficiaryAccounts4 = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts4 == null) {
            beneficiaryAccounts4 = CollectionsKt.emptyList();
        }
        bundle.putString(CoverDetailFragment.PHONE_NUMBER, beneficiaryAccounts4.get(position).getBeneficiary().getPhoneNumber());

        List<BeneficiaryAccount> beneficiaryAccounts5 = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts5 == null) {
            beneficiaryAccounts5 = CollectionsKt.emptyList();
        }
        bundle.putString(CoverDetailFragment.MEMBERSHIP_NUMBER, beneficiaryAccounts5.get(position).getMembershipNumber());

        List<BeneficiaryAccount> beneficiaryAccounts6 = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts6 == null) {
            beneficiaryAccounts6 = CollectionsKt.emptyList();
        }
        // When the identification map is null, ID_NUMBER is never put. When the map has no
        // matching national ID, a null value is put instead. The fragment's getString returns null
        // in both cases.
        Map<String, Identification> identifications = beneficiaryAccounts6.get(position).getBeneficiary().getIdentifications();
        String idNumber = null;
        // Keep only the national ID entries.
        Map<String, Identification> nationalIds;
        if (identifications == null) {
            nationalIds = null;
        } else {
            nationalIds = new LinkedHashMap<>();
            for (Map.Entry<String, Identification> entry : identifications.entrySet()) {
                // The type is matched against the enum's name string, so any entry whose type is
                // NATIONAL_ID is kept, whatever its key.
                if (Intrinsics.areEqual(entry.getValue().getIdentificationType(), IdentificationType.NATIONAL_ID.name())) {
                    nationalIds.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (nationalIds != null) {
            // The lookup is by key, so a kept entry is found only if it is also stored under the
            // key NATIONAL_ID. For example, {NATIONAL_ID: type NATIONAL_ID, id 12345678} yields
            // 12345678, while the same entry stored under another key yields null.
            Identification identification = nationalIds.get(IdentificationType.NATIONAL_ID.name());
            if (identification != null) {
                idNumber = identification.getIdNumber();
            }
            bundle.putString(CoverDetailFragment.ID_NUMBER, idNumber);
        }
        // A new fragment is returned on each call. FragmentStateAdapter restores saved pages
        // itself, and the arguments bundle stays with the fragment when it is recreated.
        CoverDetailFragment coverDetailFragment = new CoverDetailFragment();
        coverDetailFragment.setArguments(bundle);
        return coverDetailFragment;
    }

    /**
     * Recomputed on each call, so a null list gives zero pages instead of failing.
     */
    @Override
    public int getItemCount() {
        List<BeneficiaryAccount> beneficiaryAccounts = account.getBeneficiaryAccounts();
        if (beneficiaryAccounts == null) {
            beneficiaryAccounts = CollectionsKt.emptyList();
        }
        return beneficiaryAccounts.size();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
