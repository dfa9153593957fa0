/*
 * Provides the view model class name and throws if the supplier returns null.
 */
package com.bravelix.flows;

import dagger.internal.Preconditions;

public final class AppDataViewModelClassName {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppDataViewModelNames.getClassName());
  }
}
