/*
 * Describes one insurance cover: an optional id and name, two required BalanceInfo values for
 * balance and amount, and an enabled flag, all fixed at construction. equals and hashCode use all
 * five fields and delegate to BalanceInfo for the two amounts, while toString shows only the name.
 */
package app.domain;

import finance.BalanceInfo;

import kotlin.jvm.internal.Intrinsics;

public final class DomainCover {

    private BalanceInfo coverAmount;
    private BalanceInfo coverBalance;
    private boolean enabled;
    private Long id;
    private String name;

    /**
     * coverBalance and coverAmount must be non-null or checkNotNullParameter throws; id and name
     * may be null.
     */
    public DomainCover(Long id, String name, BalanceInfo coverBalance, BalanceInfo coverAmount, boolean enabled) {
        Intrinsics.checkNotNullParameter(coverBalance, "coverBalance");
        Intrinsics.checkNotNullParameter(coverAmount, "coverAmount");
        this.id = id;
        this.name = name;
        this.coverBalance = coverBalance;
        this.coverAmount = coverAmount;
        this.enabled = enabled;
    }

    public final BalanceInfo getCoverAmount() {
        return this.coverAmount;
    }

    public final BalanceInfo getCoverBalance() {
        return this.coverBalance;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the name alone, or an empty string when it is null, so a cover with no name prints
     * as nothing inside DomainInsurancePackage.toString's list of covers.
     */
    public String toString() {
        String name = this.name;
        return name == null ? "" : name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainCover)) {
            return false;
        }
        DomainCover cover = (DomainCover) other;
        if (!Intrinsics.areEqual(this.id, cover.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, cover.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverBalance, cover.coverBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverAmount, cover.coverAmount)) {
            return false;
        }
        return this.enabled == cover.enabled;
    }

    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        // coverBalance and coverAmount are hashed without a null check, relying on the
        // constructor's checks; the enabled flag then adds 1 or 0.
        int result2 = (((((result + (name == null ? 0 : name.hashCode())) * 31) + this.coverBalance.hashCode()) * 31) + this.coverAmount.hashCode()) * 31;
        boolean enabled = this.enabled;
        return result2 + (enabled ? 1 : 0);
    }
}
