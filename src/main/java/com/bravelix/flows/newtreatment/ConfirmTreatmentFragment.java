/*
 * Confirmation screen for a treatment request passed in navigation arguments. onCreateView binds
 * the request and the show-balance flag, fills the analytics parameters and wires the confirm
 * button. A confirm click shows the progress bar, logs a confirm event and asks
 * StartTreatmentViewModel to start the treatment. Two observers react to the result. On success
 * the fragment shows a message with the treatment code and patient name, logs success and
 * navigates to the treatment history list. An error result shows its message, and text from the
 * ViewModel logs a failure event and hides the progress bar.
 */
package com.bravelix.flows.newtreatment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import app.databinding.FragmentConfirmTreatmentBinding;
import app.billing.DomainTreatment;
import app.treatment.flow.ConfirmTreatmentFragmentArgs;
import app.treatment.flow.ConfirmTreatmentFragmentDirections;

import com.bravelix.common.models.BeneficiaryType;
import com.bravelix.common.models.TreatmentRequest;
import com.bravelix.flows.SecondaryNavFragment;
import com.bravelix.utils.AnalyticsEvent;
import com.bravelix.utils.EventStatus;

import app.result.ApiResult;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import extensions.AnalyticsUtils;
import utils.ViewExtensions;

public final class ConfirmTreatmentFragment extends SecondaryNavFragment {

    /**
     * Arguments are parsed on the first getNavArgs call. If the fragment has no arguments bundle,
     * IllegalStateException is thrown.
     */
    private final NavArgsLazy navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ConfirmTreatmentFragmentArgs.class), () -> {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
    });

    /**
     * Assigned in onCreateView. populateAnalytics and confirmTreatment dereference it, so both
     * must run after that assignment.
     */
    private TreatmentRequest treatmentRequest;
    private final Lazy startTreatmentViewModel;
    /**
     * Filled by populateAnalytics and sent with the confirm-click event.
     */
    private final HashMap<String, String> analyticsParams = new HashMap<>();

    public ConfirmTreatmentFragment() {
        super(R.layout.fragment_confirm_treatment);
        Function0<Fragment> ownerProducer = () -> this;
        // The ViewModel is created on first use and scoped to this fragment's own ViewModelStore,
        // because the owner producer returns this. The null factory producer means the fragment's
        // default factory is used.
        startTreatmentViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartTreatmentViewModel.class), () -> {
            ViewModelStoreOwner owner = ownerProducer.invoke();
            return owner.getViewModelStore();
        }, this::getDefaultViewModelCreationExtras, null);

    }

    private final ConfirmTreatmentFragmentArgs getNavArgs() {
        return (ConfirmTreatmentFragmentArgs) navArgsLazy.getValue();
    }

    private final FragmentConfirmTreatmentBinding getBinding() {
        FragmentConfirmTreatmentBinding binding = (FragmentConfirmTreatmentBinding) this.getViewBinding();
        // Throws NullPointerException if called before setViewBinding has stored a binding.
        Objects.requireNonNull(binding);
        return binding;
    }

    private final StartTreatmentViewModel getViewModel() {
        return (StartTreatmentViewModel)startTreatmentViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set first, because every getBinding call below needs it. The view is
        // inflated with attachToParent false because the fragment returns the root itself.
        this.setViewBinding(FragmentConfirmTreatmentBinding.inflate(inflater, container, false));
        this.getBinding().titleText.setText(this.getString(R.string.confirm_treatment_title));
        // This must precede populateAnalytics, which reads treatmentRequest.
        this.treatmentRequest = this.getNavArgs().getTreatmentRequest();
        this.getBinding().setTreatmentRequest(this.treatmentRequest);
        this.getBinding().setShowBalance(this.getNavArgs().getShowBalance());
        this.populateAnalytics();
        ConfirmTreatmentFragment fragment = this;
        this.getBinding().confirmButton.setOnClickListener(view -> confirmTreatment(fragment, view));
        this.observeViewModel();
        return this.getBinding().getRoot();
    }

    /**
     * The progress bar shown here is hidden again by onUploadState or onSubmitFailed.
     */
    private static final void confirmTreatment(ConfirmTreatmentFragment fragment, View view) {
        ViewExtensions.hideKeyboard(view);
        FragmentConfirmTreatmentBinding binding = fragment.getBinding();
        ProgressBar progressBar = binding.progressBar;
        ViewExtensions.show(progressBar);
        AnalyticsUtils.logEvent(fragment, AnalyticsEvent.EVENT_CONFIRM_TREATMENT, fragment.analyticsParams);
        StartTreatmentViewModel viewModel = fragment.getViewModel();
        TreatmentRequest request = fragment.treatmentRequest;

        viewModel.startTreatment(request);
    }

    /**
     * Adds four keys. A null till number becomes "". Program and cover refs go through
     * String.valueOf, so a ref of 12 gives "12". beneficiary_type is the enum name, or "" when the
     * type is null.
     */
    private final void populateAnalytics() {
        String tillNumber = this.treatmentRequest.getTillNumber();
        HashMap<String, String> params = AnalyticsUtils.addParam(AnalyticsUtils.addParam(AnalyticsUtils.addParam(this.analyticsParams, "facility_id", tillNumber == null ? "" : tillNumber), "program_id", String.valueOf(this.treatmentRequest.getProgramRef())), "cover_id", String.valueOf(this.treatmentRequest.getInsuranceCoverRef()));
        String key = "beneficiary_type";
        BeneficiaryType beneficiaryType = this.treatmentRequest.getBeneficiaryType();
        String typeName;
        if (beneficiaryType != null) {
            typeName = beneficiaryType.name();
        } else {
            typeName = null;
        }

        String value;
        if (typeName != null) {
            value = typeName;
        } else {
            value = "";
        }

        AnalyticsUtils.addParam(params, key, value);
    }

    /**
     * Both observers use the view lifecycle owner, so they stop when the view is destroyed and are
     * added again on each onCreateView.
     */
    private final void observeViewModel() {
        ConfirmTreatmentFragment fragment = this;
        this.getViewModel().getTreatmentResult().observe(getViewLifecycleOwner(), it -> {
            onUploadState(fragment, it);
        });
        this.getViewModel().getText().observe(this.getViewLifecycleOwner(), it -> {
            onSubmitFailed(fragment, it);
        });
    }

    /**
     * The progress bar is hidden first and shown again only for a loading result. A null error
     * message is shown as "". Success data is cast to DomainTreatment, and its treatment code and
     * patient name fill the confirm message, in that order.
     */
    private static final void onUploadState(ConfirmTreatmentFragment fragment, ApiResult result) {
        ProgressBar progressBar = fragment.getBinding().progressBar;
        ViewExtensions.invisible(progressBar);
        if (result instanceof ApiResult.ResourceError) {
            String errorMessage = ((ApiResult.ResourceError) result).getMessage();
            fragment.showMessage(errorMessage == null ? "" : errorMessage);
        } else if (result instanceof ApiResult.ResourceLoading) {
            progressBar = fragment.getBinding().progressBar;
            ViewExtensions.show(progressBar);
        } else if (result instanceof ApiResult.ResourceSuccess) {
            Object[] formatArgs = new Object[]{((DomainTreatment) ((ApiResult.ResourceSuccess) result).getData()).getTreatmentCode(), ((DomainTreatment) ((ApiResult.ResourceSuccess) result).getData()).getPatientName()};
            String message = fragment.getString(R.string.treatment_confirm_message, formatArgs);
            fragment.showMessage(message);
            HashMap<String, String> resultEvent = AnalyticsUtils.addParam(new HashMap<>(), "event_status", EventStatus.SUCCESS.name());
            AnalyticsUtils.logEvent(fragment, AnalyticsEvent.EVENT_CONFIRM_TREATMENT, resultEvent);
            // Navigation comes after the success message and event are logged, so both happen
            // before the fragment leaves.
            FragmentKt.findNavController(fragment).navigate(ConfirmTreatmentFragmentDirections.Companion.actionToTreatmentHistoryList());
        }

    }

    /**
     * Logs a FAILED event that carries the message, then removes the progress bar from layout with
     * gone, after first making it invisible.
     */
    private static final void onSubmitFailed(ConfirmTreatmentFragment fragment, String message) {
        HashMap<String, String> resultEvent = AnalyticsUtils.addParam(AnalyticsUtils.addParam(new HashMap<>(), "event_status", EventStatus.FAILED.name()), "message", message);
        AnalyticsUtils.logEvent(fragment, AnalyticsEvent.EVENT_CONFIRM_TREATMENT, resultEvent);
        ProgressBar progressBar = fragment.getBinding().progressBar;
        ViewExtensions.invisible(progressBar);
        progressBar = fragment.getBinding().progressBar;
        ViewExtensions.gone(progressBar);
        fragment.showMessage(message);
    }
}
