/*
 * Hands out the view model's class name as a key, after passing it through Dagger's provider null
 * check.
 */
package navigation;

import dagger.internal.Preconditions;

/**
 * Provides the checked key for com.bravelix.flows.benefits.BenefitDetailViewModel.
 */
public final class BenefitDetailViewModelProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(BenefitDetailViewModelClassName.className());
  }
}
