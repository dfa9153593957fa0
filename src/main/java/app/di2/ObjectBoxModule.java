/*
 * Opens the ObjectBox store from the generated MyObjectBox model and hands out typed boxes over it
 * for Account, Transaction, BeneficiaryBalance, Beneficiary and Provider entities. Each box method
 * takes the store as an argument, so the boxes share whichever store the caller passes in.
 * provideBoxStore builds a new store on each call.
 */
package app.di2;

import android.content.Context;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.MyObjectBox;
import com.bravelix.common.models.Provider;
import com.bravelix.common.models.Transaction;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class ObjectBoxModule {

    public BoxStore provideBoxStore(Context context) {
        // Using the application Context stops the store from holding a shorter-lived Context;
        // maxReaders(300) raises the limit on concurrent read transactions.
        return MyObjectBox.builder()
                .androidContext(context.getApplicationContext())
                .maxReaders(300)
                .build();
    }

    public Box<Account> provideAccountBox(BoxStore boxStore) {
        return boxStore.boxFor(Account.class);
    }

    public Box<Transaction> provideTransactionBox(BoxStore boxStore) {
        return boxStore.boxFor(Transaction.class);
    }

    public Box<BeneficiaryBalance> provideBeneficiaryBalanceBox(BoxStore boxStore) {
        return boxStore.boxFor(BeneficiaryBalance.class);
    }

    public Box<Beneficiary> provideBeneficiaryBox(BoxStore boxStore) {
        return boxStore.boxFor(Beneficiary.class);
    }

    public Box<Provider> provideProviderBox(BoxStore boxStore) {
        return boxStore.boxFor(Provider.class);
    }

    static {
        new DefaultArgsMarker();
    }

    public static final class DefaultArgsMarker {
        private DefaultArgsMarker() {
        }
    }
}
