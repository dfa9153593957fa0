/*
 * Returns the fully qualified AppDataViewModel class name as a fixed string.
 */
package com.bravelix.flows;

public final class AppDataViewModelNames {
  public static String getClassName() {
    return "com.bravelix.flows.AppDataViewModel";
  }
}
