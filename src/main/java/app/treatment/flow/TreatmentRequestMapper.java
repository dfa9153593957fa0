package app.treatment.flow;

import com.bravelix.common.models.TreatmentRequest;

import app.billing.TreatmentFieldSetters;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentRequestMapper {

    public static final TreatmentFieldSetters toRequestBuilder(TreatmentRequest request) {
        // Throws on a null request instead of returning a partly filled builder.
        Intrinsics.checkNotNullParameter(request, "<this>");

        // Each setter takes exactly one request getter. Keep these pairings in step whenever
        // either model changes.
        TreatmentFieldSetters treatmentFieldSetters = new TreatmentFieldSetters();

        treatmentFieldSetters.setStatus(request.getProviderName());
        treatmentFieldSetters.setAccountId(request.getAccountHolderRef());
        treatmentFieldSetters.setInvoiceId(request.getBeneficiaryRef());
        treatmentFieldSetters.setPatientName(request.getPatientName());
        treatmentFieldSetters.setProviderName(request.getPhoneNumber());
        treatmentFieldSetters.setCoverName(request.getProviderCode());
        treatmentFieldSetters.setCoverId(request.getProviderRef());
        treatmentFieldSetters.setPaymentId(request.getInsuranceCoverRef());
        treatmentFieldSetters.setBeneficiaryId(request.getAccountRef());
        treatmentFieldSetters.setProgramId(request.getProgramRef());

        return treatmentFieldSetters;

    }
}
