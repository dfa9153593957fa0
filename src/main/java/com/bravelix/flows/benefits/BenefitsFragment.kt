/*
 * Lists the member's benefit programs, one row per account, using one of three row layouts chosen
 * by program type. onCreateView initializes the view model, inflates the binding, attaches an
 * adapter that starts observing the accounts LiveData at once, then observes the primary
 * beneficiary and the message text. The beneficiary field is shared state between fragment and
 * rows: savings rows read it when bound, so each new beneficiary triggers a full rebind. The
 * progress bar is hidden by whichever arrives first, the account list or a message.
 */
package com.bravelix.flows.benefits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentBenefitBinding
import app.databinding.ProgramFundBaseBinding
import app.databinding.ProgramInsuranceItemBaseBinding
import app.databinding.ProgramSavingItemBinding
import com.bravelix.common.models.Account
import com.bravelix.common.models.Beneficiary
import com.bravelix.common.models.CountryEnum.Companion as CountryEnum
import com.bravelix.common.models.ProgramType
import com.bravelix.flows.NavVisibleFragment
import com.bravelix.utils.AnalyticsEvent
import ke.co.mtiba.member.R
import extensions.AnalyticsUtils
import utils.Formatters
import app.util.orZero
import utils.hide
import utils.setMargins
import utils.show
import navigation.BenefitsFragmentDirections

class BenefitsFragment : NavVisibleFragment(R.layout.fragment_benefit) {
    private val viewModel: BenefitsViewModel by viewModels()

    /**
     * The non-null assertion throws if this is read before viewBinding is assigned in
     * onCreateView, so every use must come after that assignment.
     */
    private val binding: FragmentBenefitBinding
        get() = (viewBinding as FragmentBenefitBinding?)!!
    /**
     * Stays null until primaryBeneficiary first emits; savings rows bound before then show no
     * balance and have no click handler.
     */
    private var beneficiary: Beneficiary? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs on every view creation, so a recreated view calls initialize again with the
        // fragment's lifecycle.
        viewModel.initialize(lifecycle)
        viewBinding = FragmentBenefitBinding.inflate(inflater, container, false)

        binding.apply {
            // The adapter must be built after viewBinding is set, because its init block registers
            // an observer that touches binding.progressBar.
            benefits.adapter = AccountsAdapter(viewModel.accounts)
        }
        observeViewModel()
        binding.titleView.text = getString(R.string.title_benefits)
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.primaryBeneficiary.observe(viewLifecycleOwner) {
            beneficiary = it
            binding.primaryName.text =
                getString(
                    R.string.hi,
                    it.firstName?.let { name -> Formatters.formatText(name) }
                )
            // Rebinding every row lets savings rows pick up the currency-formatted balance and
            // click navigation that depend on the beneficiary.
            binding.benefits.adapter?.notifyDataSetChanged()
        }
        viewModel.text.observe(viewLifecycleOwner) {
            // Hiding the spinner here as well keeps a failed load from leaving it spinning when no
            // account list arrives.
            showMessage(it)
            binding.progressBar.hide()
        }

    }

    inner class AccountsAdapter(accountLd: LiveData<List<Account>>) :
        RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

        /**
         * Holds the adapter's own copy of the list; positions and view types are read from it, not
         * from the LiveData.
         */
        val accounts = arrayListOf<Account>()

        init {
            accountLd.observe(viewLifecycleOwner) {
                accounts.apply {
                    // Each emission replaces the whole list, so an empty list clears all rows.
                    clear()
                    addAll(it)
                }
                notifyDataSetChanged()
                binding.progressBar.hide()
                // The count is sent as text, so three accounts log "3".
                AnalyticsUtils.logEvent(this@BenefitsFragment, "program_count", it.size.toString())
            }
        }

        override fun getItemCount() = accounts.size

        // 1: savings, 2: insurance, 3: any other program
        override fun getItemViewType(position: Int): Int {
            // Matching is against the enum's toString, so programType must equal it exactly; a
            // null or unknown type falls to 3.
            return when {
                accounts[position].programType == ProgramType.Savings.toString() -> 1
                accounts[position].programType == ProgramType.Insurance.toString() -> 2
                else -> 3
            }
        }

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            holder.bind(accounts[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            // These codes must stay in step with getItemViewType, because each constructor fills
            // only the binding for its layout.
            return when (viewType) {
                1 -> AccountViewHolder(ProgramSavingItemBinding.inflate(layoutInflater, parent, false))
                2 -> AccountViewHolder(ProgramInsuranceItemBaseBinding.inflate(layoutInflater, parent, false))
                else -> AccountViewHolder(ProgramFundBaseBinding.inflate(layoutInflater, parent, false))
            }
        }

        /**
         * Each constructor sets exactly one of the three lateinit bindings; touching another
         * throws, so bind must pick its branch by the same programType test used for the view
         * type.
         */
        inner class AccountViewHolder : RecyclerView.ViewHolder {
            private lateinit var fundBinding: ProgramFundBaseBinding
            private lateinit var insuranceBinding: ProgramInsuranceItemBaseBinding
            private lateinit var savingBinding: ProgramSavingItemBinding

            constructor(listItem: ProgramFundBaseBinding) : super(listItem.root) {
                fundBinding = listItem
            }

            constructor(listItem: ProgramInsuranceItemBaseBinding) : super(listItem.root) {
                insuranceBinding = listItem
            }

            constructor(listItem: ProgramSavingItemBinding) : super(listItem.root) {
                savingBinding = listItem
            }

            private fun bindFund(account: Account) {
                fundBinding.programName.text = account.program?.name
            }

            private fun bindInsurance(account: Account) {
                insuranceBinding.apply {
                    val name = account.program?.name ?: ""
                    // With program name "Gold" and proposer "Holder" the title reads "Gold
                    // (Holder)"; a policy holder with no proposer gives "Gold ()".
                    var details = name
                    if (account.policyHolder != null) {
                        details += " (${account.policyHolder?.proposer?.name ?: ""})"
                    }
                    title.text = details
                    subtitle.text =
                        Formatters.membershipNumber(account.getPrimaryBeneficiaryAccount().membershipNumber).uppercase()
                    // Recycled holders still carry chips from their previous account, so the
                    // container is emptied before adding this account's covers.
                    insurances.removeAllViews()
                    account.insurancePackage?.covers?.forEach { cover ->
                        val chip =
                            LayoutInflater.from(context).inflate(R.layout.chip_cover, null) as TextView
                        chip.setMargins(0, 8, 8, 0)
                        chip.text = cover.name
                        insurances.addView(chip)
                    }

                    root.setOnClickListener {
                        // A tap on a row that is being removed has no position and is dropped.
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        val action = BenefitsFragmentDirections.factory.actionNewAccount(
                            accounts[adapterPosition].id.orZero()
                        )
                        findNavController().navigate(action)
                        this@AccountViewHolder.trackSelection(account)
                    }
                }
            }

            private fun bindSaving(account: Account) {
                savingBinding.programName.text = account.program?.name
                account.lastSaveDate?.let {
                    savingBinding.lastSaveDate.show()
                    savingBinding.lastSaveDateHeader.show()
                    // Keeps only the part before the first "T", so a timestamp with a time part
                    // shows just its date; text without "T" is shown whole.
                    savingBinding.lastSaveDate.text = it.split("T")[0]
                }
                // Balance and click navigation both need the primary beneficiary's phone number;
                // if it has not arrived yet an error message is shown, and the rows are bound again
                // when it arrives.
                beneficiary?.let { primary ->
                    String.format(
                        "%s %.2f",
                        CountryEnum.fromNumber(primary.phoneNumber).currencySymbol,
                        account.balance
                    ).also {
                        // With symbol "S" and balance 1234.5 the text is "S 1234.50"; the decimal
                        // separator follows the default locale.
                        savingBinding.balance.text = it
                    }
                    savingBinding.root.setOnClickListener {
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        val action = BenefitsFragmentDirections.factory.actionSavingBenefitDetail(
                            accounts[adapterPosition].id.orZero(),
                            primary.phoneNumber ?: ""
                        )
                        findNavController().navigate(action)
                        this@AccountViewHolder.trackSelection(account)
                    }
                } ?: run {
                    // Runs once for each savings row bound while the beneficiary is missing, so
                    // several rows can raise several messages.
                    showMessage(getString(R.string.unable_to_fetch_primary))
                }
            }

            private fun trackSelection(account: Account) {
                AnalyticsUtils.logEvent(
                    this@BenefitsFragment,
                    AnalyticsEvent.EVENT_BENEFIT_SELECTED,
                    AnalyticsUtils.addParam(
                        AnalyticsUtils.addParam(HashMap(), "program_id", account.program?.id.toString()),
                        "program_type",
                        account.programType ?: ""
                    )
                )
            }

            fun bind(account: Account) {
                // Uses the same programType comparison as getItemViewType, so the helper chosen
                // always matches the binding the constructor set.
                when {
                    account.programType == ProgramType.Savings.toString() -> bindSaving(account)
                    account.programType == ProgramType.Insurance.toString() -> bindInsurance(account)
                    else -> bindFund(account)
                }
            }
        }
    }
}
