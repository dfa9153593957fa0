package app.changepin;

/**
 * The view model key of ChangePinViewModel: its fully qualified class name.
 */
public final class ChangePinViewModelKeyProvider {
  public static String getKey() {
    // Moving or renaming ChangePinViewModel requires this string to change to match.
    return "com.bravelix.flows.changepin.ChangePinViewModel";
  }
}
