/*
 * Shows one account's treatment history as a paged list, and opens a treatment's detail screen
 * only after the view model confirms access. On each resume the fragment asks the view model to
 * fetch treatments for the account reference held in its arguments. The paged data comes back
 * through the treatments LiveData and goes to the adapter. Tapping a row stores the treatment code
 * and then requests an access check. The allowed LiveData answer either shows a
 * confidential-details snackbar or starts the detail activity with the stored code.
 */
package com.bravelix.flows.treatment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.bravelix.core.extensions.ViewLifecycleKt.viewLifecycle
import app.databinding.AccountTreatmentsFragmentBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ke.co.mtiba.member.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.billing.DomainTreatment
import utils.DialogUtils
import app.util.orZero

@AndroidEntryPoint
class AccountTreatmentsFragment: HiltInjectedFragment(R.layout.account_treatments_fragment) {

    /**
     * Set by a row tap before the access check starts and read when the answer arrives, so only
     * the most recent tap's code is used.
     */
    private var treatmentId: String? = null
    private var binding: AccountTreatmentsFragmentBinding by viewLifecycle(this)

    private val viewModel by viewModels<TreatmentHistoryViewModel>()

    /**
     * The safe calls let a null treatment through, with its references passed to orZero instead of
     * failing.
     */
    private var adapter = TreatmentHistoryAdapter { treatment ->
        treatmentId = treatment?.treatmentCode
        viewModel.validateViewDetails(
            (treatment?.accountRef).orZero(),
            (treatment?.beneficiaryRef).orZero()
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the detail screen fetches again.
        // requireArguments throws if the fragment was created without arguments.
        viewModel.fetchTreatments(requireArguments().getLong("key_account_ref"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AccountTreatmentsFragmentBinding.bind(view).apply {
            treatments.adapter = adapter
        }

        viewModel.treatments.observe(viewLifecycleOwner, this::onTreatmentsChanged)
        viewModel.allowed.observe(viewLifecycleOwner, this::onAllowedChanged)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.progressBar.isVisible = loadStates.refresh is LoadState.Loading

                if (loadStates.refresh is LoadState.Error) {
                    // Falls back to an empty message when the refresh error's throwable has no
                    // message.
                    Snackbar.make(
                        binding.root,
                        (loadStates.refresh as LoadState.Error).error.message ?: "",
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                // Empty state only once loading finished, paging reached the end and nothing was loaded
                val showEmpty = loadStates.source.refresh is LoadState.NotLoading
                        && loadStates.append.endOfPaginationReached && adapter.itemCount < 1
                // The text is toggled together with the container so both always share one
                // visibility.
                binding.emptyState.isVisible = showEmpty
                binding.emptyStateText.isVisible = showEmpty

            }
        }

    }


    private fun onTreatmentsChanged(it: PagingData<DomainTreatment>) {
        adapter.submitData(lifecycle, it)
    }

    private fun onAllowedChanged(it: Boolean) {
        // A false result means access was refused, and the detail screen is not opened.
        if (!it) {
            DialogUtils.showSnackbar(
                requireActivity() as AppCompatActivity,
                getString(R.string.confidential_details),
                binding.root
            )
        } else {
            requireActivity().startActivity(
                TreatmentDetailActivity.createIntent(
                    treatmentId.orEmpty(),
                    requireContext()
                )
            )
        }
    }

}
