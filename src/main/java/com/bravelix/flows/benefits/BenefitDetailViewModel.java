/*
 * Loads one benefit account and, optionally, its transaction history, publishing each as read-only
 * LiveData. loadDetails binds the inherited disposables to a lifecycle and fetches the account by
 * id; when it arrives it is published and, unless skipTransactions is set, its virtual account
 * reference drives the transaction fetch. A null account posts the error message instead, and
 * transaction failures post theirs to the same inherited text LiveData. Static accessors let the
 * inner callbacks reach private fields.
 */
package com.bravelix.flows.benefits;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.domain.usecase.AccountUseCase;
import app.domain.usecase.TransactionsCallback;
import app.domain.usecase.TransactionsUseCase;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Transaction;
import com.bravelix.flows.ViewModelWithState;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.LongExtensions;

import kotlin.Unit;

public final class BenefitDetailViewModel extends ViewModelWithState {

	private final AccountUseCase getAccountByIdUseCase;
	private final TransactionsUseCase getTransactionHistoryUseCase;
	private final MutableLiveData<Account> mutableAccount;
	private final LiveData<Account> account;
	private final MutableLiveData<List<Transaction>> mutableTransactions;
	private final LiveData<List<Transaction>> transactions;

	public BenefitDetailViewModel(
			final AccountUseCase getAccountByIdUseCase,
			final TransactionsUseCase getTransactionHistoryUseCase) {
		super();
		Intrinsics.checkNotNullParameter(getAccountByIdUseCase, "getAccountByIdUseCase");
		Intrinsics.checkNotNullParameter(getTransactionHistoryUseCase, "getTransactionHistoryUseCase");
		this.getAccountByIdUseCase = getAccountByIdUseCase;
		this.getTransactionHistoryUseCase = getTransactionHistoryUseCase;
		final MutableLiveData<Account> mutableAccount = new MutableLiveData<>();
		this.mutableAccount = mutableAccount;
		this.account = mutableAccount;
		final MutableLiveData<List<Transaction>> mutableTransactions = new MutableLiveData<>();
		this.mutableTransactions = mutableTransactions;
		this.transactions = mutableTransactions;
	}

	public static final void loadTransactionsFor(
			final BenefitDetailViewModel viewModel,
			final long virtualAccountRef) {
		viewModel.loadTransactions(virtualAccountRef);
	}

	public static final MutableLiveData getMutableAccount(
			final BenefitDetailViewModel viewModel) {
		return viewModel.mutableAccount;
	}

	public static final MutableLiveData getMutableTransactions(
			final BenefitDetailViewModel viewModel) {
		return viewModel.mutableTransactions;
	}

	public static final MutableLiveData getErrors(
			final BenefitDetailViewModel viewModel) {
		return viewModel.getMutableText();
	}

	/**
	 * With skipTransactions true only the account is shown, and any earlier transactions value is
	 * left untouched.
	 */
	private void loadAccount(final long accountId, final boolean skipTransactions) {
		// Two-argument function handed to the account use case; invoke casts its arguments and
		// forwards them to onResult.
		final class AccountResultHandler extends Lambda implements Function2 {
			AccountResultHandler() {
				super(2);
			}

			public final void onResult(Account account, BravelixException.BravelixError error) {
				Unit result;
				if (account != null) {
					// setValue must run on the main thread, unlike the postValue used for
					// transactions.
					BenefitDetailViewModel.getMutableAccount(
							BenefitDetailViewModel.this).setValue(account);
					if (!skipTransactions) {
						BenefitDetailViewModel.loadTransactionsFor(
								BenefitDetailViewModel.this,
								LongExtensions.orZero(account.getVirtualAccountRef()));
					}

					result = Unit.INSTANCE;
				} else {
					result = null;
				}

				// Reached only when account is null; if error is null too, null is set as the
				// error text.
				if (result == null) {
					MutableLiveData errors = getErrors(
							BenefitDetailViewModel.this);
					errors.setValue(error != null ? error.getMessage() : null);
				}

			}

			@Override
			public Object invoke(Object account, Object error) {
				// Arguments of another type throw ClassCastException; the returned Unit is the
				// function's result.
				this.onResult((Account) account, (BravelixException.BravelixError) error);
				return Unit.INSTANCE;
			}
		}
		this.getAccountByIdUseCase.fetchAccount(accountId, this.getDisposables(),
				new AccountResultHandler());
	}

	private void loadTransactions(final long accountId) {
		// Results are posted, so this callback may arrive on any thread.
		this.getTransactionHistoryUseCase.fetchTransactions(accountId,
				new TransactionsCallback() {

			@Override
			public void onTransactionsLoaded(List<Transaction> transactions) {
				Intrinsics.checkNotNullParameter(transactions, "transactions");
				getMutableTransactions(BenefitDetailViewModel.this)
						.postValue(transactions);
			}

			@Override
			public void onError(BravelixException.BravelixError error) {
				Intrinsics.checkNotNullParameter(error, "error");
				getErrors(BenefitDetailViewModel.this).postValue(error.getMessage());
			}
		}, this.getDisposables());
	}

	public final LiveData<Account> getAccount() {
		return this.account;
	}

	public final LiveData<List<Transaction>> getTransactions() {
		return this.transactions;
	}

	public final void loadDetails(final Lifecycle lifecycle,
			final long accountId, final boolean skipTransactions) {
		Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
		// Each call binds again and starts a new account fetch; transactions follow only through
		// the account callback.
		this.getDisposables().bindTo(lifecycle);
		this.loadAccount(accountId, skipTransactions);
	}
}
