package com.bravelix.flows.benefits;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;

import app.domain.usecase.AccountUseCase;
import app.domain.usecase.TransactionsCallback;
import app.domain.usecase.TransactionsUseCase;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Transaction;
import com.bravelix.flows.ViewModelWithState;

import ib.p_2;

import java.util.List;

import jb.m_2;
import jb.n_2;

import util.NumberUtils;

import ya.x_2;

/**
 * Loads one account and, optionally, that account's transaction history. Failures show through the
 * shared text state.
 */
public final class BenefitDetailViewModel extends ViewModelWithState {

	private final AccountUseCase getAccountByIdUseCase;
	private final TransactionsUseCase getTransactionHistoryUseCase;
	private final g0_2<Account> mutableAccount;
	private final LiveData<Account> account;
	private final g0_2<List<Transaction>> mutableTransactions;
	private final LiveData<List<Transaction>> transactions;

	public BenefitDetailViewModel(
			final AccountUseCase getAccountByIdUseCase,
			final TransactionsUseCase getTransactionHistoryUseCase) {
		super();
		m_2.e(getAccountByIdUseCase, "getAccountByIdUseCase");
		m_2.e(getTransactionHistoryUseCase, "getTransactionHistoryUseCase");
		this.getAccountByIdUseCase = getAccountByIdUseCase;
		this.getTransactionHistoryUseCase = getTransactionHistoryUseCase;
		final g0_2<Account> mutableAccount = new g0_2<>();
		this.mutableAccount = mutableAccount;
		this.account = mutableAccount;
		final g0_2<List<Transaction>> mutableTransactions = new g0_2<>();
		this.mutableTransactions = mutableTransactions;
		this.transactions = mutableTransactions;
	}

	/**
	 * Lets the local result handler in loadAccount call the private loadTransactions.
	 */
	public static final void loadTransactionsFor(
			final BenefitDetailViewModel $this$loadTransactionsFor,
			final long virtualAccountRef) {
		$this$loadTransactionsFor.loadTransactions(virtualAccountRef);
	}

	public static final g0_2 getMutableAccount(
			final BenefitDetailViewModel $this$mutableAccount) {
		return $this$mutableAccount.mutableAccount;
	}

	public static final g0_2 getMutableTransactions(
			final BenefitDetailViewModel $this$mutableTransactions) {
		return $this$mutableTransactions.mutableTransactions;
	}

	public static final g0_2 getErrors(
			final BenefitDetailViewModel $this$errors) {
		return $this$errors.getMutableText();
	}

	/**
	 * Publishes the account first. Then, unless skipTransactions is set, it fetches transactions
	 * keyed by the account's virtual account ref, not by accountId.
	 */
	private void loadAccount(final long accountId, final boolean skipTransactions) {
		final class AccountResultHandler extends n_2 implements p_2 {
			AccountResultHandler() {
				super(2);
			}

			public final void onResult(Account account, BravelixException.BravelixError error) {
				x_2 result;
				if (account != null) {
					BenefitDetailViewModel.getMutableAccount(
							BenefitDetailViewModel.this).n(account);
					if (!skipTransactions) {
						BenefitDetailViewModel.loadTransactionsFor(
								BenefitDetailViewModel.this,
								NumberUtils.toLong(account.getVirtualAccountRef()));
					}

					result = x_2.a;
				} else {
					result = null;
				}

				// result is null exactly when no account came back, so this branch runs only on a
				// missing account.
				if (result == null) {
					g0_2 errors = getErrors(
							BenefitDetailViewModel.this);
					// When both account and error are null, the text state is set to null.
					errors.n(error != null ? error.getMessage() : null);
				}

			}

			@Override
			public Object j(Object account, Object error) {
				this.onResult((Account) account, (BravelixException.BravelixError) error);
				return x_2.a;
			}
		}
		this.getAccountByIdUseCase.fetchAccount(accountId, this.getDisposables(),
				new AccountResultHandler());
	}

	private void loadTransactions(final long accountId) {
		this.getTransactionHistoryUseCase.fetchTransactions(accountId,
				new TransactionsCallback() {

			@Override
			public void onTransactionsLoaded(List<Transaction> transactions) {
				m_2.e(transactions, "transactions");
				getMutableTransactions(BenefitDetailViewModel.this)
						.l(transactions);
			}

			@Override
			public void onError(BravelixException.BravelixError error) {
				m_2.e(error, "error");
				getErrors(BenefitDetailViewModel.this).l(error.getMessage());
			}
		}, this.getDisposables());
	}

	public final LiveData<Account> getAccount() {
		return this.account;
	}

	public final LiveData<List<Transaction>> getTransactions() {
		return this.transactions;
	}

	/**
	 * Transactions are requested only after the account arrives, because their key comes from the
	 * account.
	 */
	public final void loadDetails(final Lifecycle lifecycle,
			final long accountId, final boolean skipTransactions) {
		m_2.e(lifecycle, "lifecycle");
		this.getDisposables().bindTo(lifecycle);
		this.loadAccount(accountId, skipTransactions);
	}
}
