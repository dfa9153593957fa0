/*
 * Shows one beneficiary's profile and their list of covers with balances on a single pager page.
 * Each time the page resumes, the profile text is filled straight from the arguments bundle and
 * the view model is asked to load the balance. Results come back through two LiveData streams
 * observed with the view lifecycle: one fills the cover list and the other reports an error text.
 * The view binding is set in onViewCreated, and every later step reads it through getBinding. That
 * assignment must therefore happen before any observer or onResume code touches the views.
 */
package insurance.cover;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentBeneficiaryCoverBinding;

import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.Cover;
import com.bravelix.flows.benefits.insurance.CoverDetailViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import utils.Formatters;
import utils.ViewExtensions;

public final class CoverDetailFragment extends InjectableFragment {
    /**
     * Bundle keys written by BeneficiaryPagerAdapter and read in onResume. Both sides refer to
     * these constants, so changing one value changes both.
     */
    public static final String ACCOUNT_REF = "ACCOUNT_REF";
    public static final String BENEFICIARY_REF = "BENEFICIARY_REF";
    public static final String GENDER = "GENDER";
    public static final String RELATIONSHIP = "RELATIONSHIP";
    public static final String DATE_OF_BIRTH = "DATE_OF_BIRTH";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String MEMBERSHIP_NUMBER = "MEMBERSHIP_NUMBER";
    public static final String ID_NUMBER = "ID_NUMBER";
    /**
     * Null until onViewCreated runs. While it is unset, getBinding throws instead of returning
     * null.
     */
    private FragmentBeneficiaryCoverBinding binding;
    /**
     * Resolves the view model on the first getValue. The store comes from this fragment itself, so
     * each page keeps its own CoverDetailViewModel, and it lasts as long as the fragment's
     * ViewModelStore.
     */
    private final Lazy viewModelLazy;

    static {
        new Companion(null);
    }

    public CoverDetailFragment() {
        super(R.layout.fragment_beneficary_cover);
        final CoverDetailFragment fragment = this;
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return fragment;
            }
        };
        // The null factory producer makes the lazy use getDefaultViewModelProviderFactory.
        // InjectableFragment overrides that method to supply the injection framework's fragment
        // factory.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CoverDetailViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, this::getDefaultViewModelCreationExtras, null);
    }

    private final CoverDetailViewModel getViewModel() {
        return (CoverDetailViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Both observers are tied to the view lifecycle. They stop when the view is destroyed and are
     * registered again when the next view is created.
     */
    private final void observeViewModel() {
        getViewModel().getBalance().observe(getViewLifecycleOwner(), balance -> onBalanceLoaded(this, balance));
        getViewModel().getText().observe(getViewLifecycleOwner(), text -> onBalanceError(this, text));
    }

    /**
     * A null balance gives an empty cover list and a null showBalance. A null showBalance leaves
     * the balance views in every row at their layout visibility.
     */
    private static final void onBalanceLoaded(CoverDetailFragment fragment, BeneficiaryBalance beneficiaryBalance) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgressBar progressBar = fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        ViewExtensions.hide(progressBar);
        RecyclerView recyclerView = fragment.getBinding().covers;
        List<Cover> covers = beneficiaryBalance == null ? null : beneficiaryBalance.getCovers();
        if (covers == null) {
            covers = CollectionsKt.emptyList();
        }
        recyclerView.setAdapter(new CoverListAdapter(covers, beneficiaryBalance == null ? null : beneficiaryBalance.getShowBalance()));
    }

    /**
     * Error path: the text is shown as a long snackbar and the empty-balance message replaces the
     * list.
     */
    private static final void onBalanceError(CoverDetailFragment fragment, String text) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Snackbar.make(fragment.getBinding().getRoot(), text, Snackbar.LENGTH_LONG).show();
        // The progress bar is hidden on both the success path and this error path, so whichever
        // arrives first ends the loading state.
        ProgressBar progressBar = fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        ViewExtensions.hide(progressBar);
        MaterialTextView materialTextView = fragment.getBinding().noBalances;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.noBalances");
        ViewExtensions.show(materialTextView);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has assigned
     * the binding. The return after the throw is never reached.
     */
    private FragmentBeneficiaryCoverBinding getBinding() {
        FragmentBeneficiaryCoverBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Runs on every resume, so coming back to the page rewrites its text and requests the balance
     * again.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {
            getBinding().dateOfBirth.setText(arguments.getString(DATE_OF_BIRTH));
            String phoneNumber = arguments.getString(PHONE_NUMBER);
            // The phone row is shown only when a number exists. Otherwise its layout visibility is
            // left as it is.
            if (phoneNumber != null) {
                getBinding().phoneNumber.setText(phoneNumber);
                MaterialTextView materialTextView = getBinding().phoneNumber;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.phoneNumber");
                ViewExtensions.show(materialTextView);
            }
            getBinding().gender.setText(arguments.getString(GENDER));
            String relationship = arguments.getString(RELATIONSHIP);
            String idNumber = arguments.getString(ID_NUMBER);
            getBinding().nationalId.setText(idNumber);
            getBinding().relationship.setText(relationship);
            // Children and beneficiaries without an ID number show no national ID.
            if (Intrinsics.areEqual(relationship == null ? null : relationship.toLowerCase(Locale.ROOT), "CHILD".toLowerCase(Locale.ROOT)) || idNumber == null || idNumber.length() == 0) {
                // Lowercasing both sides under Locale.ROOT makes the match ignore case, so "Child"
                // and "CHILD" both hide the row. A null relationship never matches, so it hides
                // the row only when the ID number is also null or empty.
                MaterialTextView materialTextView2 = getBinding().nationalId;
                Intrinsics.checkNotNullExpressionValue(materialTextView2, "binding.nationalId");
                ViewExtensions.hide(materialTextView2);
                MaterialTextView materialTextView3 = getBinding().labelNationalId;
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "binding.labelNationalId");
                ViewExtensions.hide(materialTextView3);
            }
            getBinding().membershipNumber.setText(Formatters.membershipNumber(arguments.getString(MEMBERSHIP_NUMBER)));
            // Both keys must be present because getLong returns 0 for a missing key. Without this
            // check, a balance would be requested for id 0.
            if (arguments.containsKey(ACCOUNT_REF) && arguments.containsKey(BENEFICIARY_REF)) {
                getViewModel().loadBalance(arguments.getLong(ACCOUNT_REF), arguments.getLong(BENEFICIARY_REF));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getViewModel().observeLifecycle(getLifecycle());
        FragmentBeneficiaryCoverBinding binding = FragmentBeneficiaryCoverBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        // Assigned before observeViewModel, because the observers read the binding through
        // getBinding.
        this.binding = binding;
        observeViewModel();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
