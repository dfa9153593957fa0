/*
 * Builds the navigation request from the saving benefit detail screen to the save screen, carrying
 * a phone number, a payment account reference and a program name. The shared factory checks both
 * strings and wraps the three values in a private NavDirections type. Its getArguments packs them
 * into a new Bundle, and its getActionId names the action. On the receiving side,
 * SaveFragmentArgs.fromBundle reads the same three keys and throws if any is missing.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ke.co.mtiba.member.R;

public final class SavingBenefitDetailFragmentDirections {
  public static final SavingBenefitDetailActionFactory factory = new SavingBenefitDetailActionFactory(null);

  private static final class ActionNavigationSavingBenefitDetailToNavigationSave implements NavDirections {
    private final String phoneNumber;

    private final int paymentAccountRef;

    private final String programName;

    public ActionNavigationSavingBenefitDetailToNavigationSave(String phoneNumber,
        int paymentAccountRef, String programName) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intrinsics.checkNotNullParameter(programName, "programName");
      this.phoneNumber = phoneNumber;
      this.paymentAccountRef = paymentAccountRef;
      this.programName = programName;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // These key names must stay in step with SaveFragmentArgs.fromBundle; renaming one here
      // without the other makes that read throw.
      result.putString("phoneNumber", this.phoneNumber);
      // Stored with putInt to match the getInt read on the save screen; the value is not
      // range-checked.
      result.putInt("paymentAccountRef", this.paymentAccountRef);
      result.putString("programName", this.programName);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_saving_benefit_detail_to_navigation_save;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ActionNavigationSavingBenefitDetailToNavigationSave)) {
        return false;
      }
      ActionNavigationSavingBenefitDetailToNavigationSave other = (ActionNavigationSavingBenefitDetailToNavigationSave) o;
      if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
        return false;
      }
      if (this.paymentAccountRef != other.paymentAccountRef) {
        return false;
      }
      if (!Intrinsics.areEqual(this.programName, other.programName)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Both strings are non-null because of the constructor's checks. For example, a phone hash
      // p, ref 5 and name hash n give (p * 31 + 5) * 31 + n.
      return (this.phoneNumber.hashCode() * 31 + this.paymentAccountRef) * 31 + this.programName.hashCode();
    }

    @Override
    public String toString() {
      return "ActionNavigationSavingBenefitDetailToNavigationSave(phoneNumber=" + this.phoneNumber + ", paymentAccountRef=" + this.paymentAccountRef + ", programName=" + this.programName + ")";
    }
  }

  public static final class SavingBenefitDetailActionFactory {
    private SavingBenefitDetailActionFactory() {
    }

    public SavingBenefitDetailActionFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionToSave(String phoneNumber, int paymentAccountRef,
        String programName) {
      // Checked before construction, so a null argument fails with the parameter's name; the
      // constructor repeats the same checks.
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intrinsics.checkNotNullParameter(programName, "programName");
      return new ActionNavigationSavingBenefitDetailToNavigationSave(phoneNumber, paymentAccountRef, programName);
    }
  }
}
