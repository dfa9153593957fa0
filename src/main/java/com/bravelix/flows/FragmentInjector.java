/*
 * Component hook that injects dependencies into a BaseBraveLixFragment instance.
 */
package com.bravelix.flows;

public interface FragmentInjector {
    void injectInto(BaseBraveLixFragment baseBraveLixFragment);
}
