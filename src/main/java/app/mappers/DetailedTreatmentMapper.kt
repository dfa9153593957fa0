package app.mappers

import app.billing.DomainDiagnosis
import app.billing.DomainInvoice
import app.billing.DomainInvoiceItem
import app.billing.DomainProduct
import app.billing.DomainTreatment
import app.treatment.detail.DetailedInvoice
import app.treatment.detail.DetailedTreatment
import finance.BalanceInfo
import finance.Payment

/**
 * Turns a stored treatment with its diagnoses, invoices and payments back into the treatment the
 * screens show, the reverse of TreatmentEntityMapper.
 */
object DetailedTreatmentMapper {

    fun toDomain(detailedTreatment: DetailedTreatment): DomainTreatment {
        // treatmentEntity may be null. The treatment is then still built, with every treatment
        // field null but its diagnoses, invoices and payments kept.
        val treatment = detailedTreatment.treatmentEntity
        return DomainTreatment(
            treatment?.id,
            treatment?.dateTreatment,
            treatment?.status,
            treatment?.patientName,
            treatment?.treatmentCode,
            treatment?.providerName,
            treatment?.programName,
            treatment?.insuranceCoverName,
            treatment?.mainProgram,
            treatment?.insuranceCoverRef,
            BalanceInfo(treatment?.amount, treatment?.currency),
            detailedTreatment.diagnoses.map { DomainDiagnosis(it.id, it.diagnosisName) },
            detailedTreatment.invoices.map { toInvoice(it) },
            detailedTreatment.payments.map {
                Payment(it.id, it.type, it.amount, it.currency, it.status, it.accountRef, it.programRef)
            },
            treatment?.accountRef,
            treatment?.beneficiaryRef
        )
    }

    /**
     * A stored item keeps one amount, its unit price, which is also the product's price.
     */
    private fun toInvoice(invoice: DetailedInvoice): DomainInvoice = DomainInvoice(
        invoice.invoice?.id,
        invoice.items.map { item ->
            val unitPrice = BalanceInfo(item.amount, item.currency)
            // A missing quantity becomes 0 and a missing product name becomes empty, since the
            // domain item needs both.
            DomainInvoiceItem(item.id, item.quantity ?: 0, DomainProduct(item.productName.orEmpty(), unitPrice), unitPrice)
        }
    )
}
