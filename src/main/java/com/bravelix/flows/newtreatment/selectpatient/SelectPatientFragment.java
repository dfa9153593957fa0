/*
 * Shows the beneficiaries loaded by StartTreatmentViewModel and, when next is pressed, writes the
 * chosen one into the TreatmentRequest taken from the navigation arguments before navigating on
 * with it. onCreateView sets the binding, starts the load, attaches a fresh adapter, observes the
 * beneficiary list and wires the next button, in that order. The one adapter made there links the
 * list observer, which fills it, to the click handler, which reads its selection. The view model
 * and the parsed arguments are both lazy and are resolved on first access.
 */
package com.bravelix.flows.newtreatment.selectpatient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryAccount;
import com.bravelix.common.models.TreatmentRequest;
import com.bravelix.flows.SecondaryNavFragment;
import com.bravelix.flows.newtreatment.StartTreatmentViewModel;

import app.databinding.PatientSelectBaseBinding;

import app.domain.DomainAccount;

import app.util.LongExtensions;
import utils.ViewExtensions;

import java.util.List;

import ke.co.mtiba.member.R;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.patientselect.BeneficiaryAdapter;
import app.patientselect.SelectPatientFragmentArgs;
import app.patientselect.SelectPatientFragmentDirections;

public final class SelectPatientFragment extends SecondaryNavFragment {

    /**
     * Bound to this fragment's own ViewModelStore through FragmentOwnerProvider and
     * ViewModelStoreProvider, so the instance is kept for this fragment rather than shared with
     * the activity.
     */
    private final Lazy viewModel;
    /**
     * Parses SelectPatientFragmentArgs from the bundle given by ArgumentsProvider on first
     * getValue; a fragment opened without arguments throws at that point.
     */
    private final NavArgsLazy args;

    /**
     * The binding exists only after onCreateView has called setViewBinding; an earlier call fails
     * the not-null check.
     */
    private final PatientSelectBaseBinding getBinding() {
        PatientSelectBaseBinding patientSelectBaseBinding = (PatientSelectBaseBinding) getViewBinding();
        Intrinsics.checkNotNull(patientSelectBaseBinding);
        return patientSelectBaseBinding;
    }

    private final SelectPatientFragmentArgs getArgs() {
        return (SelectPatientFragmentArgs) this.args.getValue();
    }

    private final StartTreatmentViewModel getViewModel() {
        return (StartTreatmentViewModel) this.viewModel.getValue();
    }

    public SelectPatientFragment() {
        super(R.layout.fragment_select_patient);
        final FragmentOwnerProvider fragmentOwner = new FragmentOwnerProvider(this);
        // The trailing null is the factory producer, so the fragment's default factory builds the
        // view model, using the creation extras from getDefaultViewModelCreationExtras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartTreatmentViewModel.class), new ViewModelStoreProvider(fragmentOwner), this::getDefaultViewModelCreationExtras, null);
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SelectPatientFragmentArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setViewBinding(PatientSelectBaseBinding.inflate(inflater, container, false));
        StartTreatmentViewModel startTreatmentViewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The load starts on every view creation and is tied to the fragment lifecycle, not the
        // view lifecycle used by the observer below.
        startTreatmentViewModel.loadBeneficiaries(lifecycle);

        // The observer and the next button both capture this one instance, which is how a
        // selection made in the list reaches onNextClicked.
        final BeneficiaryAdapter adapter = new BeneficiaryAdapter();

        getBinding().patients.setAdapter(adapter);

        getBinding().titleView.setText(getString(R.string.start_treatment));
        // Scoped to the view lifecycle, so emissions stop reaching this view once it is destroyed.
        getViewModel().getBeneficiaries().observe(getViewLifecycleOwner(), (list) -> {
            onPatientsLoaded(this, adapter, list);
        });
        setupNextButton(adapter);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    /**
     * Runs on each emitted list: it hides the spinner, then passes the list to the adapter. A null
     * list fails the check after the spinner is already hidden, and the adapter is never touched.
     */
    private static final void onPatientsLoaded(final SelectPatientFragment fragment, final BeneficiaryAdapter adapter, final List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");

        ProgressBar progressBar = fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        ViewExtensions.hide(progressBar);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.submitItems(list);
    }

    private final void setupNextButton(final BeneficiaryAdapter adapter) {
        getBinding().next.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                onNextClicked(adapter, SelectPatientFragment.this, view);
            }
        });
    }

    /**
     * With no selection it only shows the select_patient message and stays. Otherwise it fills the
     * request and navigates to the program step.
     */
    private static final void onNextClicked(final BeneficiaryAdapter adapter, final SelectPatientFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Beneficiary beneficiary = adapter.getSelectedItem();
        Object result;
        if (beneficiary != null) {
            // The request object from the parsed arguments is changed in place, and that same
            // object is what gets passed on.
            TreatmentRequest request = fragment.getArgs().getRequest();
            request.setPatientName(beneficiary.formatFirstLastName());
            request.setBeneficiaryRef(LongExtensions.orZero(beneficiary.getId()));

            // Each account adds one (account id, membership number) pair; the id is null when an
            // account has no detail. If the request has no membership list, nothing is added.
            // Pairs from an earlier press of next, perhaps for another patient, are dropped first.
            if (null != request.getMembershipNumbers()) request.getMembershipNumbers().clear();
            // A beneficiary with no account list leaves the membership list empty after the clear
            // above.
            Iterable accounts = (Iterable) beneficiary.getBeneficiaryAccounts();
            if (null != accounts)
                for (BeneficiaryAccount account : (Iterable<BeneficiaryAccount>) accounts) {
                    List membershipNumbers = request.getMembershipNumbers();
                    if (null == membershipNumbers)
                        continue;
                    DomainAccount accountDetail = account.getAccount();
                    membershipNumbers.add(new Pair(((accountDetail == null) ? null : accountDetail.getId()), account.getMembershipNumber()));
                }
            // The filled request is the only argument passed to the program step.
            NavDirections directions = SelectPatientFragmentDirections.Companion.actionToSelectProgram(request);
            FragmentKt.findNavController(fragment).navigate(directions);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // Result stays null only when no beneficiary was selected, because the selected branch
        // always sets it to Unit.
        if (null == result) {
            String string = fragment.getString(R.string.select_patient);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_patient)");
            fragment.showMessage(string);
        }
    }
}
