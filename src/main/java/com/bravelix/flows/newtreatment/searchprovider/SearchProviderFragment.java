/*
 * Runs the till-number search of the new-treatment flow. A search click checks the input, shows
 * progress, keeps the till in tillNumber and asks the shared view model to load providers. The
 * providers event then calls onProvidersLoaded, which builds the request from the first match and
 * navigates on. The view model's text stream is the other way a search ends: it hides the progress
 * and shows the message.
 */
package com.bravelix.flows.newtreatment.searchprovider;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import com.bravelix.common.models.Provider;
import com.bravelix.common.models.TreatmentRequest;
import com.bravelix.flows.SecondaryNavFragment;
import com.bravelix.flows.newtreatment.StartTreatmentViewModel;
import com.bravelix.flows.newtreatment.selectpatient.FragmentOwnerProvider;
import com.bravelix.flows.newtreatment.selectpatient.ViewModelStoreProvider;

import java.util.List;

import app.databinding.SearchProviderFragmentBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import utils.ViewExtensions;

import ke.co.mtiba.member.R;

/**
 * First step of the new-treatment flow: the user enters the clinic's till number, the provider is
 * looked up by it and a new treatment request for that provider goes to the patient screen.
 */
public final class SearchProviderFragment extends SecondaryNavFragment {

    /**
     * Resolved on the first getViewModel call, from the store that ViewModelStoreProvider
     * supplies, so the later steps of the flow that build it the same way can share state.
     */
    private final Lazy viewModel;

    /**
     * Valid only between onCreateView and onDestroyView; every observer that touches it is bound
     * to the view lifecycle.
     */
    private SearchProviderFragmentBinding binding;

    /**
     * Set on each search and read when the result arrives, so the request carries the till that
     * was searched, even if the input was edited meanwhile.
     */
    private String tillNumber;

    public SearchProviderFragment() {
        super(R.layout.fragment_search_provider);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartTreatmentViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
    }

    private StartTreatmentViewModel getViewModel() {
        return (StartTreatmentViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchProviderFragmentBinding.inflate(inflater, container, false);
        binding.titleText.setText(getString(R.string.start_treatment));
        binding.searchButton.setOnClickListener(view -> onSearchClicked());
        // Tied to getViewLifecycleOwner(), so these observers are removed when the view is
        // destroyed, before binding becomes null.
        getViewModel().getProvidersEvent().observe(getViewLifecycleOwner(), this::onProvidersLoaded);
        getViewModel().getText().observe(getViewLifecycleOwner(), message -> {
            ViewExtensions.hide(binding.progressBar);
            // A null message is shown as an empty string rather than passed on.
            showMessage(message == null ? "" : message);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        // Cleared before super so the destroyed view hierarchy is not held.
        super.onDestroyView();
    }

    private void onSearchClicked() {
        Editable text = binding.tillNumberInput.getText();
        // Surrounding spaces are dropped: "  1234 " becomes "1234", and an input of only spaces
        // becomes empty and is rejected below.
        String till = text == null ? "" : text.toString().trim();
        if (till.isEmpty()) {
            binding.tillNumberInput.setError(getString(R.string.enter_till_number));
            return;
        }
        ViewExtensions.hideKeyboard(binding.tillNumberInput);
        ViewExtensions.show(binding.progressBar);
        tillNumber = till;
        getViewModel().loadProviders(till, getViewLifecycleOwner().getLifecycle());
    }

    /**
     * The till number names one clinic; with no match the user is told so and stays here.
     */
    private void onProvidersLoaded(List<Provider> providers) {
        ViewExtensions.hide(binding.progressBar);
        if (providers == null || providers.isEmpty()) {
            showMessage(getString(R.string.provider_not_found));
            return;
        }
        // Only the first provider is used; any further matches are ignored.
        Provider provider = providers.get(0);
        TreatmentRequest request = new TreatmentRequest();
        request.setProviderName(provider.getName());
        request.setProviderRef(provider.getId());
        request.setProviderCode(provider.getCode());
        // Uses the stored till, not the current input text.
        request.setTillNumber(tillNumber);
        Bundle args = new Bundle();
        args.putParcelable("request", request);
        FragmentKt.findNavController(this).navigate(R.id.action_search_provider_to_select_patient, args);
    }
}
