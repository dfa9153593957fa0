/*
 * Picks the cover of the chosen account. The request arrives as a navigation argument. Covers are
 * loaded through the shared view model, with the provider and beneficiary refs as keys.
 * onCoversLoaded fills the adapter with the entry whose account matches the request and sets
 * showBalance. onNextClicked copies the selected cover into that same request and passes it, with
 * showBalance, to confirmation.
 */
package com.bravelix.flows.newtreatment.selectcover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.bravelix.common.models.Cover;
import com.bravelix.common.models.MonetaryValue;
import com.bravelix.common.models.Program;
import com.bravelix.common.models.ProgramCoverMapper;
import com.bravelix.common.models.TreatmentRequest;
import com.bravelix.flows.SecondaryNavFragment;
import com.bravelix.flows.newtreatment.StartTreatmentViewModel;
import com.bravelix.flows.newtreatment.selectprogram.ArgumentsProvider;
import com.bravelix.flows.newtreatment.selectpatient.FragmentOwnerProvider;
import com.bravelix.flows.newtreatment.selectpatient.ViewModelStoreProvider;

import java.util.List;
import java.util.Objects;

import app.cover.selection.CoverListAdapter;
import app.cover.selection.SelectCoverFragmentArgs;
import app.cover.selection.SelectCoverFragmentDirections;
import app.databinding.SelectCoverBinding;
import app.util.LongExtensions;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import utils.ViewExtensions;

import ke.co.mtiba.member.R;

/**
 * Insurance step of the new-treatment flow: the user picks one cover of the chosen insurance
 * account, and the request goes on to confirmation with that cover.
 */
public final class SelectCoverFragment extends SecondaryNavFragment {

    private final Lazy viewModel;

    /**
     * NavArgsLazy parses the fragment arguments once and keeps the result, so getRequest returns
     * the same TreatmentRequest each time and the changes made in onNextClicked persist.
     */
    private final NavArgsLazy args;

    private SelectCoverBinding binding;

    /**
     * Stays true until a matching account's program says otherwise; it controls the adapter and is
     * passed on to the confirmation screen.
     */
    private boolean showBalance = true;

    public SelectCoverFragment() {
        super(R.layout.fragment_select_cover);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartTreatmentViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SelectCoverFragmentArgs.class), new ArgumentsProvider(this));
    }

    private StartTreatmentViewModel getViewModel() {
        return (StartTreatmentViewModel) this.viewModel.getValue();
    }

    private TreatmentRequest getRequest() {
        return ((SelectCoverFragmentArgs) this.args.getValue()).getRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectCoverBinding.inflate(inflater, container, false);
        // The title is the program name set on an earlier step of the flow.
        binding.titleView.setText(getRequest().getProgramName());
        CoverListAdapter adapter = new CoverListAdapter();
        binding.covers.setAdapter(adapter);
        binding.next.setOnClickListener(view -> onNextClicked(adapter));
        // Observed with the view lifecycle, so results after onDestroyView do not touch the
        // cleared binding.
        getViewModel().getProgramCovers().observe(getViewLifecycleOwner(), list -> onCoversLoaded(adapter, list));
        getViewModel().getText().observe(getViewLifecycleOwner(), message -> {
            ViewExtensions.hide(binding.progressBar);
            showMessage(message == null ? "" : message);
        });
        // The covers come with the accounts loaded the same way as on the program screen.
        getViewModel().loadProgramCovers(LongExtensions.orZero(getRequest().getProviderRef()),
                LongExtensions.orZero(getRequest().getBeneficiaryRef()), getLifecycle());
        // The load is tied to the fragment's own lifecycle, while its results are observed with
        // the view's.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Shows the covers of the account chosen on the program screen.
     */
    private void onCoversLoaded(CoverListAdapter adapter, List<ProgramCoverMapper> list) {
        ViewExtensions.hide(binding.progressBar);
        // Every mapper whose account matches is applied in turn, so if two match, the later one's
        // balance flag and covers win.
        for (ProgramCoverMapper mapper : list) {
            // Objects.equals treats two nulls as equal, so a request with no accountRef matches
            // mappers that also have none.
            if (Objects.equals(mapper.getAccountRef(), getRequest().getAccountRef())) {
                Program program = mapper.getProgram();
                // Balance is shown unless a program with properties turns it off: a null program
                // gives true, and showWalletBalance false gives false.
                showBalance = program == null || program.getProperties() == null || program.getProperties().getShowWalletBalance();
                adapter.setShowBalance(showBalance);
                // Null covers leave whatever the adapter already shows.
                if (mapper.getCovers() != null) {
                    adapter.submitItems(mapper.getCovers());
                }
            }
        }
    }

    private void onNextClicked(CoverListAdapter adapter) {
        Cover cover = adapter.getSelectedItem();
        if (cover == null) {
            showMessage(getString(R.string.select_cover));
            return;
        }
        TreatmentRequest request = getRequest();
        // Written into the argument's request object itself, which is then passed on in the
        // navigation directions.
        request.setInsuranceCoverRef(cover.getId());
        request.setCoverDetails(cover.getName());
        MonetaryValue balance = cover.getCoverBalance();
        // Currency and amount joined by one space, e.g. currency "KES" and amount 1500.0 give "KES
        // 1500.0".
        request.setCoverBalance(balance.getCurrency() + " " + balance.getAmount());
        FragmentKt.findNavController(this).navigate(SelectCoverFragmentDirections.Companion.actionToConfirmTreatment(request, showBalance));
    }
}
