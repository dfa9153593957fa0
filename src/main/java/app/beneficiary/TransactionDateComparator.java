/*
 * Sorts transactions by creation date with the newest first; the type parameter is never used.
 */
package app.beneficiary;

import com.bravelix.common.models.Transaction;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders transactions by creation date, newest first. */
public final class TransactionDateComparator<T> implements Comparator<Transaction> {
    @Override
    public final int compare(Transaction aLeft, Transaction aRight) {
        // Swapping the arguments reverses Kotlin's compareValues, which treats null dates as
        // smaller, so they sort last.
        return ComparisonsKt.compareValues(aRight.getDateCreated(), aLeft.getDateCreated());
    }
}
