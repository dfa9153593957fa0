package finance

import com.bravelix.domain.models.PaymentStatus

/**
 * One payment of a treatment, as the claims service sends it; stored as a row of the payments
 * table (app.entities.PaymentEntity) under the treatment it belongs to.
 */
data class Payment(
    val id: Long? = null,
    val type: String? = null,
    val amount: Float? = null,
    val currency: String? = null,
    val status: PaymentStatus? = null,
    val accountRef: Long? = null,
    val programRef: Long? = null,
)
