/*
 * Holds two int ids set once at class initialization, not compile-time constants.
 */
package app.resources;

public final class IdPairHolder {
  public static final int idFirst;
  public static final int idSecond;

  static {
    idFirst = 2131427330;
    idSecond = 2131427351;
  }
}
