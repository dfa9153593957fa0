/*
 * Builds the navigation requests that leave the benefits screen. One goes to the saving benefit
 * detail and carries an account id and a phone number; the other goes to a new account and carries
 * only the account id. Callers go through the shared factory, which wraps the values in private
 * NavDirections types. Their getArguments packs the values into a Bundle under fixed keys, and
 * their getActionId names the navigation action.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ke.co.mtiba.member.R;

public final class BenefitsFragmentDirections {
  /**
   * A single shared instance, created once at class load; the factory keeps no state.
   */
  public static final BenefitsActionFactory factory = new BenefitsActionFactory(null);

  private static final class ActionNavigationBenefitsToSavingBenefitDetail implements NavDirections {
    private final long accountId;

    private final String phoneNumber;

    public ActionNavigationBenefitsToSavingBenefitDetail(long accountId, String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.accountId = accountId;
      this.phoneNumber = phoneNumber;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The keys accountId and phoneNumber must match those read by
      // SavingBenefitDetailFragmentArgs.fromBundle, which throws if either is missing.
      result.putLong("accountId", this.accountId);
      result.putString("phoneNumber", this.phoneNumber);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_benefits_to_navigation_saving_benefit_detail;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ActionNavigationBenefitsToSavingBenefitDetail)) {
        return false;
      }
      ActionNavigationBenefitsToSavingBenefitDetail other = (ActionNavigationBenefitsToSavingBenefitDetail) o;
      if (this.accountId != other.accountId) {
        return false;
      }
      if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // phoneNumber needs no null guard because the constructor refused null.
      return Long.hashCode(this.accountId) * 31 + this.phoneNumber.hashCode();
    }

    @Override
    public String toString() {
      return "ActionNavigationBenefitsToNavigationSavingBenefitDetail(accountId=" + this.accountId + ", phoneNumber=" + this.phoneNumber + ")";
    }
  }

  private static final class ActionNavigationBenefitsToNewAccount implements NavDirections {
    private final long accountId;

    public ActionNavigationBenefitsToNewAccount(long accountId) {
      this.accountId = accountId;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Only accountId is sent, and each call builds a fresh Bundle, so changing it does not touch
      // this object.
      result.putLong("accountId", this.accountId);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_benefits_to_newAccount;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ActionNavigationBenefitsToNewAccount)) {
        return false;
      }
      ActionNavigationBenefitsToNewAccount other = (ActionNavigationBenefitsToNewAccount) o;
      if (this.accountId != other.accountId) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return Long.hashCode(this.accountId);
    }

    @Override
    public String toString() {
      return "ActionNavigationBenefitsToNewAccount(accountId=" + this.accountId + ")";
    }
  }

  public static final class BenefitsActionFactory {
    private BenefitsActionFactory() {
    }

    /**
     * The marker is ignored and the call goes straight to the private constructor; the static
     * factory field is built through this one.
     */
    public BenefitsActionFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionSavingBenefitDetail(long accountId,
        String phoneNumber) {
      // Checked here as well as in the action's constructor, so a null phone number fails with the
      // parameter name before any object is built.
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      return new ActionNavigationBenefitsToSavingBenefitDetail(accountId, phoneNumber);
    }

    public final NavDirections actionNewAccount(long accountId) {
      return new ActionNavigationBenefitsToNewAccount(accountId);
    }
  }
}
