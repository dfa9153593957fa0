/*
 * Provider states, stored as String text through ProviderStatusConverter when ProviderCursor
 * writes status.
 */
package com.bravelix.common.models;

public enum ProviderStatus {
    INPROGRESS,
    FINANCEACTIVE,
    ACTIVE,
    DEACTIVATED,
    ASSIGNED,
    DELETED

}
