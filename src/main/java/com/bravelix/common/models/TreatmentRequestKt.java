/*
 * Returns the second value of the first pair whose first value equals beneficiaryId, or null when
 * the list is empty or nothing matches.
 */
package com.bravelix.common.models;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TreatmentRequestKt {


    public static final String findMembershipNumber(List<Pair<Long, String>> pairs, Long beneficiaryId) {

        Iterator<Pair<Long, String>> iterator = pairs.iterator();

        Pair<Long, String> match = null;

        while (iterator.hasNext()) {

            Pair<Long, String> element = iterator.next();

            // Intrinsics.areEqual handles null, so a null beneficiaryId matches a pair whose first
            // value is null.
            if (Intrinsics.areEqual(element.getFirst(), beneficiaryId)) {
                match = element;
                break;
            }
        }

        return match != null ? match.getSecond() : null;
    }
}
