/*
 * Component hook that injects dependencies into a BraveLixActivity instance.
 */
package com.bravelix.flows;

public interface BraveLixActivityInjector {
    void injectActivity(BraveLixActivity braveLixActivity);
}
