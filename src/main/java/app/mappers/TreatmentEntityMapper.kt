package app.mappers

import app.billing.DomainDiagnosis
import app.billing.DomainInvoice
import app.billing.DomainInvoiceItem
import app.billing.DomainTreatment
import app.entities.Diagnosis
import app.entities.EntityKey
import app.entities.InvoiceItemEntity
import app.entities.PaymentEntity
import app.entities.TreatmentEntity
import finance.Payment

/**
 * Turns a treatment from the claims service into the rows of the Room treatment tables. Child rows
 * get the id that the insert of their parent returned (treatmentId, invoiceKey).
 */
object TreatmentEntityMapper {

    /**
     * The total bill is kept as its amount and currency label.
     */
    fun toTreatmentEntity(treatment: DomainTreatment): TreatmentEntity = TreatmentEntity(
        treatment.id, treatment.beneficiaryRef, treatment.dateTreatment, treatment.status, treatment.patientName,
        treatment.treatmentCode, treatment.providerName, treatment.programName, treatment.insuranceCoverName,
        treatment.mainProgram, treatment.insuranceCoverRef, treatment.totalBill?.amount, treatment.totalBill?.balance,
        treatment.accountRef
    )

    /**
     * This row holds only the invoice id and its treatment. Items are written by
     * toInvoiceItemEntities under the key this row's insert returns.
     */
    fun toInvoiceKey(invoice: DomainInvoice, treatmentId: Long): EntityKey = EntityKey(invoice.id, treatmentId)

    fun toInvoiceItemEntities(items: List<DomainInvoiceItem>, invoiceKey: Long): List<InvoiceItemEntity> = items.map {
        // Only the unit price is stored, not the product's own price, so DetailedTreatmentMapper
        // reads one amount back for both.
        InvoiceItemEntity(it.id, it.product.productName, it.quantity, it.unitPrice.amount, it.unitPrice.balance, invoiceKey)
    }

    fun toDiagnosisEntity(diagnosis: DomainDiagnosis, treatmentId: Long): Diagnosis =
        Diagnosis(diagnosis.id, diagnosis.diagnosisName, treatmentId)

    fun toPaymentEntity(payment: Payment, treatmentId: Long): PaymentEntity = PaymentEntity(
        payment.id, payment.type, payment.amount, payment.currency, payment.status, payment.accountRef,
        payment.programRef, treatmentId
    )
}
