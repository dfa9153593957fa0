/*
 * Shows one insurance account. The account id from the navigation arguments goes to the view
 * model, and each account it publishes fills in the title, the policy number, the policy period
 * and a pager with one page per beneficiary, whose tabs show beneficiary names. The tab listener
 * is attached once, at inflation, so tabs the mediator creates later still get the selected and
 * unselected text styles.
 */
package com.bravelix.flows.benefits.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bravelix.common.models.Account
import com.bravelix.flows.SecondaryNavFragment
import com.bravelix.flows.benefits.BenefitDetailViewModel
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FragmentInsuranceBenefitDetailBinding
import utils.Formatters
import extensions.setTextAppearanceCompat
import insurance.cover.BeneficiaryPagerAdapter
import insurance.cover.InsuranceBenefitDetailFragmentArgs
import ke.co.mtiba.member.R

class InsuranceBenefitDetailFragment : SecondaryNavFragment(R.layout.fragment_insurance_benefit_detail) {

    private val viewModel by viewModels<BenefitDetailViewModel>()

    /**
     * Throws if viewBinding is null, so read it only after onCreateView has assigned it.
     */
    private val binding: FragmentInsuranceBenefitDetailBinding
        get() = (viewBinding as FragmentInsuranceBenefitDetailBinding?)!!

    private val navArgs by navArgs<InsuranceBenefitDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentInsuranceBenefitDetailBinding.inflate(inflater, container, false).apply {
            // Attached here, not in bindAccount, because bindAccount runs again on every account
            // emission and would add another listener each time.
            tabLayout.addOnTabSelectedListener(TabStyleListener())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadDetails(lifecycle, navArgs.accountId, false)

        // This runs on every account emission for the life of the view, and each run builds a new
        // adapter and attaches a new mediator.
        viewModel.account.observe(viewLifecycleOwner) { account ->
            bindAccount(this, account)
        }
    }

    /**
     * The only caller passes this fragment, so fragment.binding is the same as binding.
     */
    private fun bindAccount(fragment: InsuranceBenefitDetailFragment, account: Account) {
        fragment.binding.titleView.text = account.program?.name

        val pagerAdapter = BeneficiaryPagerAdapter(
            childFragmentManager,
            lifecycle,
            account
        )

        fragment.binding.policyNumber.text = Formatters.membershipNumber(account.policyNumber).uppercase()
        fragment.binding.policyPeriod.text = account.formatPolicyPeriod()
        fragment.binding.viewPager2.adapter = pagerAdapter

        TabLayoutMediator(
            fragment.binding.tabLayout,
            fragment.binding.viewPager2
        ) { tab, position ->
            tab.text = account.beneficiaryAccounts?.get(position)?.beneficiary?.formatFirstLastName()
        }.attach()
    }

    private class TabStyleListener : OnTabSelectedListener {

        override fun onTabReselected(tab: Tab?) {
            // no-op
        }

        override fun onTabUnselected(tab: Tab?) {
            tab?.let {
                it.setTextAppearanceCompat(R.style.UnSelectedTab)
            }
        }

        override fun onTabSelected(tab: Tab?) {
            tab?.let {
                it.setTextAppearanceCompat(R.style.SelectedTab)
            }
        }
    }
}
