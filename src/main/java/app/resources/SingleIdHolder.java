/*
 * Holds one int id, set at class initialization, not a compile-time constant.
 */
package app.resources;

public final class SingleIdHolder {
  public static final int singleId;

  static {
    singleId = 2131820544;
  }
}
