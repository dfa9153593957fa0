/*
 * Lists the program covers that StartTreatmentViewModel loads for the request's provider and
 * beneficiary refs. Before display, each cover is tagged with the membership number matching its
 * account. On next, the program fields of the request are filled and the flow navigates to an
 * insurance screen or an other-program screen. Load errors arrive as text and show an indefinite
 * snackbar whose retry calls loadPrograms again with the same refs. The request from the arguments
 * is read by the loader, the list observer and the click handler, and the click handler changes it
 * in place.
 */
package com.bravelix.flows.newtreatment.selectprogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.bravelix.common.models.Program;
import com.bravelix.common.models.ProgramCoverMapper;
import com.bravelix.common.models.ProgramType;
import com.bravelix.common.models.TreatmentRequest;
import com.bravelix.common.models.TreatmentRequestKt;
import com.bravelix.flows.SecondaryNavFragment;
import com.bravelix.flows.newtreatment.StartTreatmentViewModel;
import com.bravelix.utils.AnalyticsEvent;
import com.google.android.material.snackbar.Snackbar;

import app.databinding.ProgramSelectBaseBinding;

import extensions.AnalyticsUtils;
import app.util.LongExtensions;
import utils.ViewExtensions;

import java.util.HashMap;
import java.util.List;

import ke.co.mtiba.member.R;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.coverlist.ProgramAdapter;
import programselect.SelectProgramArgs;
import programselect.SelectProgramDirections;

public final class SelectProgramFragment extends SecondaryNavFragment {

    /**
     * Resolved lazily against this fragment's own ViewModelStore, through FragmentOwnerProvider
     * and ViewModelStoreProvider.
     */
    private final Lazy viewModel;

    /**
     * Parses SelectProgramArgs from the bundle on first getValue; this throws if the fragment has
     * no arguments.
     */
    private final NavArgsLazy args;

    private final ProgramSelectBaseBinding getBinding() {
        ProgramSelectBaseBinding programSelectBaseBinding = (ProgramSelectBaseBinding) getViewBinding();
        Intrinsics.checkNotNull(programSelectBaseBinding);
        return programSelectBaseBinding;
    }

    private final StartTreatmentViewModel getViewModel() {
        return (StartTreatmentViewModel) this.viewModel.getValue();
    }

    public SelectProgramFragment() {
        super(R.layout.fragment_select_program);

        final SelectProgramFragment fragment = this;
        final FragmentOwnerProvider fragmentOwner = new FragmentOwnerProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(StartTreatmentViewModel.class), new ViewModelStoreProvider(fragmentOwner), fragment::getDefaultViewModelCreationExtras, null);
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SelectProgramArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without the container, so the root layout's params are not resolved against a
        // parent.
        setViewBinding(ProgramSelectBaseBinding.inflate(inflater));
        final ProgramAdapter adapter = new ProgramAdapter();
        getBinding().programs.setAdapter(adapter);

        getBinding().titleView.setText(getString(R.string.start_treatment));
        // Starts the first load and registers both the list observer and the error observer on the
        // view lifecycle.
        observeViewModel(adapter);
        setupNextButton(adapter);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    private final void setupNextButton(final ProgramAdapter adapter) {
        getBinding().next.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                onSelectClicked(adapter, SelectProgramFragment.this, view);
            }
        });
    }

    /**
     * With no selection it shows the select_program message and stays. Otherwise it copies the
     * account ref, program id and name into the request, where id and name are null when the
     * mapper has no program, and then logs and navigates.
     */
    private static final void onSelectClicked(final ProgramAdapter adapter, final SelectProgramFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgramCoverMapper mapper = adapter.getSelectedItem();
        Object result = null;

        if (null != mapper) {

            TreatmentRequest request = fragment.getArgs().getRequest();
            request.setAccountRef(mapper.getAccountRef());
            Program program = mapper.getProgram();
            request.setProgramRef(program == null ? null : program.getId());
            request.setProgramName(program == null ? null : program.getName());
            // Drops any cover details the request already held, so the next screen starts without
            // them.
            request.setCoverDetails(null);

            Object programType = null;
            if (program != null) {
                programType = program.getType();
            }
            boolean isMedicalScheme;
            // Only a type string equal to ProgramType.Insurance.name() selects the insurance path.
            // A null program, a null type or any other string goes to the other-program action.
            if (Intrinsics.areEqual(programType, ProgramType.Insurance.name())) {
                isMedicalScheme = true;
            } else {
                isMedicalScheme = false;
            }

            // The other-program action also receives true as a second argument, while the
            // insurance action takes only the request.
            NavDirections directions = isMedicalScheme ? SelectProgramDirections.Companion.actionInsuranceProgram(request) : SelectProgramDirections.Companion.actionOtherProgram(request, true);
            HashMap<String, String> params = new HashMap<>();
            // The analytics event records only the selected list position, as a string, and not
            // which program was chosen.
            HashMap<String, String> extra = AnalyticsUtils.addParam(params, "program_position", String.valueOf(adapter.getSelectedPosition()));
            AnalyticsUtils.logEvent(fragment, AnalyticsEvent.EVENT_PROGRAM_SELECTED, extra);
            FragmentKt.findNavController(fragment).navigate(directions);
            result = Unit.INSTANCE;
        }
        // Result is still null only when nothing was selected, because the selected branch always
        // sets it to Unit.
        if (null == result) {
            String string = fragment.getString(R.string.select_program);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_program)");
            fragment.showMessage(string);
        }
    }

    private final void observeViewModel(final ProgramAdapter adapter) {
        this.loadPrograms();
        getViewModel().getProgramCovers().observe(getViewLifecycleOwner(), (list) -> {
            onProgramsLoaded(this, adapter, list);
        });
        getViewModel().getText().observe(getViewLifecycleOwner(), (message) -> {
            onError(this, message);
        });
    }

    /**
     * Runs on each emitted list. It sets each mapper's membership number in place, then hides the
     * spinner and hands the same objects to the adapter. A null list fails the check before
     * anything else is done.
     */
    private static final void onProgramsLoaded(final SelectProgramFragment fragment, final ProgramAdapter adapter, final List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(list, "it");

        for (ProgramCoverMapper mapper : (List<ProgramCoverMapper>) list) {
            // Reads the account/membership pairs written by the patient step. When the request has
            // no pair list, the mapper's number is set to null rather than looked up.
            List<Pair<Long, String>> membershipNumbers = fragment.getArgs().getRequest().getMembershipNumbers();
            mapper.setMembershipNumber(membershipNumbers == null ? null : TreatmentRequestKt.findMembershipNumber(membershipNumbers, mapper.getAccountRef()));
        }

        ProgressBar progressBar = fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        ViewExtensions.hide(progressBar);
        adapter.submitItems(list);
    }

    /**
     * The snackbar is indefinite, so it stays until retry is tapped or it is replaced.
     */
    private static final void onError(final SelectProgramFragment fragment, final String message) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgressBar progressBar = fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        ViewExtensions.hide(progressBar);
        // Anchored on the binding root, and each error message creates a new snackbar.
        Snackbar snackbar = Snackbar.make(fragment.getBinding().getRoot(), message, Snackbar.LENGTH_INDEFINITE);
        String retryText = fragment.getString(R.string.retry);
        View.OnClickListener retryListener = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                onRetryClicked(fragment, view);
            }
        };
        snackbar.setAction(retryText, retryListener).show();
    }

    /**
     * Retry only calls loadPrograms again and does not show the spinner, so it stays hidden while
     * the reload runs.
     */
    private static final void onRetryClicked(final SelectProgramFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadPrograms();
    }

    /**
     * Used for both the first load and every retry. It reads the provider and beneficiary refs
     * from the request each time, passes each through orZero, and ties the load to the fragment
     * lifecycle.
     */
    private final void loadPrograms() {
        getViewModel().loadProgramCovers(LongExtensions.orZero(this.getArgs().getRequest().getProviderRef()),
                LongExtensions.orZero(this.getArgs().getRequest().getBeneficiaryRef()), this.getLifecycle());
    }

    private final SelectProgramArgs getArgs() {
        return (SelectProgramArgs) this.args.getValue();
    }
}
