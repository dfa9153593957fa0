/*
 * Injection contract that InjectableSplashActivity casts its component to for OnBoardingActivity.
 */
package com.bravelix.flows.splash;

public interface OnBoardingActivityInjector {
    void inject(OnBoardingActivity injectedActivity);
}
