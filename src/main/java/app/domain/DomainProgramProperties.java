/*
 * Wraps one flag, showWalletBalance, as an immutable value whose equals and hashCode depend on
 * that flag alone.
 */
package app.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DomainProgramProperties {
    private boolean showWalletBalance;

    public DomainProgramProperties() {
        // Passes false, but mask 1 makes the mask constructor substitute true, so a default
        // instance has showWalletBalance set.
        this(false, 1, null);
    }

    public DomainProgramProperties(boolean showWalletBalance) {
        this.showWalletBalance = showWalletBalance;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public DomainProgramProperties(boolean showWalletBalance, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : showWalletBalance);
    }

    public final boolean isShowWalletBalance() {
        return this.showWalletBalance;
    }

    public String toString() {
        return "DomainProgramProperties(showWalletBalance=" + this.showWalletBalance + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainProgramProperties)) {
            return false;
        }
        // Only the flag is compared, so any two instances with the same flag are equal.
        return this.showWalletBalance == ((DomainProgramProperties) other).showWalletBalance;
    }

    /**
     * Returns 1 when the flag is true and 0 otherwise.
     */
    public int hashCode() {
        boolean showWalletBalance = this.showWalletBalance;
        if (showWalletBalance) {
            return 1;
        }
        return showWalletBalance ? 1 : 0;
    }

}
