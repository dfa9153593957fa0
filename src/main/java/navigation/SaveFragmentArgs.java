/*
 * Reads the save screen's three arguments (phone number, payment account reference and program
 * name) back out of a navigation Bundle and holds them as an immutable value. fromBundle on the
 * class forwards to the companion, which checks the keys one at a time in a fixed order. It throws
 * IllegalArgumentException at the first missing key or null string. The keys match those written
 * by the saving benefit detail action in SavingBenefitDetailFragmentDirections.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveFragmentArgs implements NavArgs {
  public static final SaveFragmentArgsCompanion Companion = new SaveFragmentArgsCompanion(null);

  private final String phoneNumber;
  private final int paymentAccountRef;
  private final String programName;

  /**
   * Both strings must be non-null; paymentAccountRef is a plain int with no range check.
   */
  public SaveFragmentArgs(String phoneNumber, int paymentAccountRef, String programName) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Intrinsics.checkNotNullParameter(programName, "programName");
    this.phoneNumber = phoneNumber;
    this.paymentAccountRef = paymentAccountRef;
    this.programName = programName;
  }

  public static final SaveFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  public final int getPaymentAccountRef() {
    return this.paymentAccountRef;
  }

  public final String getPhoneNumber() {
    return this.phoneNumber;
  }

  public final String getProgramName() {
    return this.programName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SaveFragmentArgs)) {
      return false;
    }
    SaveFragmentArgs other = (SaveFragmentArgs) o;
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
    // No null guards are needed because the constructor checked both strings. For example, a phone
    // hash p, ref 7 and name hash n give (p * 31 + 7) * 31 + n.
    return (this.phoneNumber.hashCode() * 31 + this.paymentAccountRef) * 31 + this.programName.hashCode();
  }

  @Override
  public String toString() {
    return "SaveFragmentArgs(phoneNumber=" + this.phoneNumber + ", paymentAccountRef=" + this.paymentAccountRef + ", programName=" + this.programName + ")";
  }

  public static final class SaveFragmentArgsCompanion {
    private SaveFragmentArgsCompanion() {
    }

    public SaveFragmentArgsCompanion(DefaultConstructorMarker marker) {
      this();
    }

    public final SaveFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the class loader before any read, so the Bundle's contents can be unparcelled with
      // this app's classes.
      bundle.setClassLoader(SaveFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("phoneNumber")) {
        String phoneNumber = bundle.getString("phoneNumber");
        // containsKey is true even when the stored value is null, so that case gets its own
        // message.
        if (phoneNumber == null) {
          throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        if (bundle.containsKey("paymentAccountRef")) {
          int paymentAccountRef = bundle.getInt("paymentAccountRef");
          if (bundle.containsKey("programName")) {
            String programName = bundle.getString("programName");
            if (programName == null) {
              throw new IllegalArgumentException("Argument \"programName\" is marked as non-null but was passed a null value.");
            }
            return new SaveFragmentArgs(phoneNumber, paymentAccountRef, programName);
          }{
            throw new IllegalArgumentException("Required argument \"programName\" is missing and does not have an android:defaultValue");
          }
        } else {
          throw new IllegalArgumentException("Required argument \"paymentAccountRef\" is missing and does not have an android:defaultValue");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
      }
    }
  }
}
