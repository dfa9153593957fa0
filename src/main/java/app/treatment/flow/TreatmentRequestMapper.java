/*
 * Copies ten provider, account holder, beneficiary, patient, phone, cover, account and program
 * fields from a TreatmentRequest into a new TreatmentFieldSetters. Any other builder fields keep
 * their defaults.
 */
package app.treatment.flow;

import com.bravelix.common.models.TreatmentRequest;

import app.billing.TreatmentFieldSetters;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentRequestMapper {

    public static final TreatmentFieldSetters toRequestBuilder(TreatmentRequest request) {
        // The request must not be null. Each getter's value is passed through unchanged, with no
        // check of its own.
        Intrinsics.checkNotNullParameter(request, "<this>");

        TreatmentFieldSetters treatmentFieldSetters = new TreatmentFieldSetters();

        treatmentFieldSetters.setProviderName(request.getProviderName());
        treatmentFieldSetters.setAccountHolderRef(request.getAccountHolderRef());
        treatmentFieldSetters.setBeneficiaryRef(request.getBeneficiaryRef());
        treatmentFieldSetters.setPatientName(request.getPatientName());
        treatmentFieldSetters.setPhoneNumber(request.getPhoneNumber());
        treatmentFieldSetters.setProviderCode(request.getProviderCode());
        treatmentFieldSetters.setProviderRef(request.getProviderRef());
        treatmentFieldSetters.setInsuranceCoverRef(request.getInsuranceCoverRef());
        treatmentFieldSetters.setAccountRef(request.getAccountRef());
        treatmentFieldSetters.setProgramRef(request.getProgramRef());

        return treatmentFieldSetters;

    }
}
