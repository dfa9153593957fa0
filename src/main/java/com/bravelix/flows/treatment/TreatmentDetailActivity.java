/*
 * Shows one treatment's receipt. The code arrives in the "treatment_code" extra, which
 * Companion.createIntent sets, and onCreate asks TreatmentHistoryViewModel to load it and observes
 * the result. Each emission first hides the progress bar. A loading result shows it again. An
 * error swaps the content for an error message and image. Success fills the item list, the total
 * label and the data-bound treatment. The toolbar's up button acts as back.
 */
package com.bravelix.flows.treatment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.ui.adapter.ItemListAdapter;
import app.billing.DomainTreatment;
import app.databinding.ReceiptBinding;
import app.result.ApiResult;
import utils.DialogUtils;
import utils.ViewExtensions;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

public final class TreatmentDetailActivity extends HiltInjectedActivity {

    public TreatmentDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReceiptBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_treatment_detail);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        // Without the extra nothing is requested, so the layout stays as inflated.
        if (getIntent().hasExtra("treatment_code")) {
            String treatmentCode = getIntent().getStringExtra("treatment_code");
            // A null extra is sent as an empty code rather than null.
            getViewModel().loadTreatmentDetail(treatmentCode != null ? treatmentCode : "").observe(this, result -> {
                ViewExtensions.hide(binding.progressBar);
                if (result instanceof ApiResult.ResourceError) {
                    String error = ((ApiResult.ResourceError) result).getMessage();
                    DialogUtils.showSnackbar(this, error != null ? error : "", binding.getRoot());
                    // Error hides the receipt content and shows the error views; success below
                    // reverses all three, so a later success after an error restores the content.
                    ViewExtensions.hide(binding.scrollView);
                    ViewExtensions.show(binding.errorMessage);
                    ViewExtensions.show(binding.puzzledImage);
                } else if (result instanceof ApiResult.ResourceLoading) {
                    ViewExtensions.show(binding.progressBar);
                } else if (result instanceof ApiResult.ResourceSuccess) {
                    ViewExtensions.show(binding.scrollView);
                    ViewExtensions.hide(binding.errorMessage);
                    ViewExtensions.hide(binding.puzzledImage);
                    DomainTreatment treatment = (DomainTreatment) ((ApiResult.ResourceSuccess) result).getData();
                    List items = treatment != null ? treatment.getInvoiceItems() : null;
                    // A missing treatment or item list falls back to an empty list, so the adapter
                    // always gets a list.
                    ItemListAdapter adapter = new ItemListAdapter(items != null ? items : CollectionsKt.emptyList());
                    binding.treatmentItems.setAdapter(adapter);
                    // The treatment string resource is formatted with the code, or with null when
                    // the data is null.
                    binding.totalLabel.setText(getString(R.string.treatment, treatment != null ? treatment.getTreatmentCode() : null));
                    binding.setViewModel(treatment);
                }
            });
        }
    }

    /**
     * The store and factory are looked up on the first getValue, which happens in onCreate after
     * super.onCreate, not at construction.
     */
    private final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TreatmentHistoryViewModel.class), () -> {
        return getViewModelStore();
    }, this::getDefaultViewModelProviderFactory);

    private TreatmentHistoryViewModel getViewModel() {
        return (TreatmentHistoryViewModel) viewModelLazy.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Kotlin callers reach the companion's factory through the class, as with a Kotlin companion.
     */
    public static Intent createIntent(String treatmentCode, Context context) {
        return Companion.createIntent(treatmentCode, context);
    }

    /**
     * Singleton companion built with a null marker; the marker constructor just delegates to the
     * private one.
     */
    public static final TreatmentDetailActivity.Companion Companion = new TreatmentDetailActivity.Companion(null);

    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(String treatmentCode, Context context) {
            Intent intent = new Intent(context, TreatmentDetailActivity.class);
            // This key must match the one onCreate checks, or the activity loads nothing.
            intent.putExtra("treatment_code", treatmentCode);
            return intent;
        }

        private Companion() {
        }
    }
}
