package app.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgramProperties2 {
    private boolean showWalletBalance;

    public ProgramProperties2() {
        // Mask 1 is set, so the no-argument constructor gives showWalletBalance true, not false.
        this(false, 1, null);
    }

    public ProgramProperties2(boolean showWalletBalance) {
        this.showWalletBalance = showWalletBalance;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public ProgramProperties2(boolean showWalletBalance, int mask, DefaultConstructorMarker marker) {
        // A set bit forces true whatever value is passed.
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
        if (!(other instanceof ProgramProperties2)) {
            return false;
        }
        return this.showWalletBalance == ((ProgramProperties2) other).showWalletBalance;
    }

    /**
     * Returns 1 for true and 0 for false, in line with equals on the single flag.
     */
    public int hashCode() {
        boolean showWalletBalance = this.showWalletBalance;
        if (showWalletBalance) {
            return 1;
        }
        return showWalletBalance ? 1 : 0;
    }

}
