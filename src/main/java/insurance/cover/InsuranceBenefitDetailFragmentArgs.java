/*
 * Typed navigation arguments holding a single account id, read from a Bundle under the key
 * accountId. Equality, hash and text form depend only on that id.
 */
package insurance.cover;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsuranceBenefitDetailFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final long accountId;

    public InsuranceBenefitDetailFragmentArgs(long accountId) {
        this.accountId = accountId;
    }

    /**
     * Delegates to the companion so that Java callers can call fromBundle statically.
     */
    public static final InsuranceBenefitDetailFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final long getAccountId() {
        return this.accountId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsuranceBenefitDetailFragmentArgs)) {
            return false;
        }
        InsuranceBenefitDetailFragmentArgs args = (InsuranceBenefitDetailFragmentArgs) other;
        return this.accountId == args.accountId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: two args with the same accountId, for example 42, give the same
        // hash, since Long.hashCode(42) is 42.
        return Long.hashCode(this.accountId);
    }

    @Override
    public String toString() {
        return "InsuranceBenefitDetailFragmentArgs(accountId=" + this.accountId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final InsuranceBenefitDetailFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(InsuranceBenefitDetailFragmentArgs.class.getClassLoader());
            // The key has no default, so a missing accountId throws IllegalArgumentException
            // instead of yielding the 0 that getLong would return.
            if (!bundle.containsKey("accountId")) {
                throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
            }
            return new InsuranceBenefitDetailFragmentArgs(bundle.getLong("accountId"));
        }
    }
}
