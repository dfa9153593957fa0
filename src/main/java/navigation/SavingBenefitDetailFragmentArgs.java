/*
 * Rebuilds the saving benefit detail screen's arguments, an account id and a phone number, from a
 * navigation Bundle and holds them as an immutable value. The companion's fromBundle reads
 * accountId first and then phoneNumber. It throws IllegalArgumentException at the first missing
 * key or at a null phone number. These are the same keys that the benefits screen's action in
 * BenefitsFragmentDirections writes.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavingBenefitDetailFragmentArgs implements NavArgs {
  public static final SavingBenefitDetailFragmentArgsCompanion Companion = new SavingBenefitDetailFragmentArgsCompanion(null);

  private final long accountId;

  private final String phoneNumber;

  /**
   * accountId is a primitive long with no range check; only phoneNumber is null-checked.
   */
  public SavingBenefitDetailFragmentArgs(long accountId, String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    this.accountId = accountId;
    this.phoneNumber = phoneNumber;
  }

  public static final SavingBenefitDetailFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  public final long getAccountId() {
    return this.accountId;
  }

  public final String getPhoneNumber() {
    return this.phoneNumber;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SavingBenefitDetailFragmentArgs)) {
      return false;
    }
    SavingBenefitDetailFragmentArgs other = (SavingBenefitDetailFragmentArgs) o;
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
    // phoneNumber needs no null guard because the constructor refused null. For example, accountId
    // 2 with phone hash h gives Long.hashCode(2) * 31 + h, that is 62 + h.
    return Long.hashCode(this.accountId) * 31 + this.phoneNumber.hashCode();
  }

  @Override
  public String toString() {
    return "SavingBenefitDetailFragmentArgs(accountId=" + this.accountId + ", phoneNumber=" + this.phoneNumber + ")";
  }

  public static final class SavingBenefitDetailFragmentArgsCompanion {
    private SavingBenefitDetailFragmentArgsCompanion() {
    }

    public SavingBenefitDetailFragmentArgsCompanion(DefaultConstructorMarker marker) {
      this();
    }

    public final SavingBenefitDetailFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(SavingBenefitDetailFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("accountId")) {
        // Read only after containsKey succeeds, so an absent key never silently becomes the
        // default 0.
        long accountId = bundle.getLong("accountId");
        if (bundle.containsKey("phoneNumber")) {
          String phoneNumber = bundle.getString("phoneNumber");
          // A present key that holds null is rejected separately from a missing key.
          if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
          }
          return new SavingBenefitDetailFragmentArgs(accountId, phoneNumber);
        } else {
          throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
      }
    }
  }
}
