package finance

/**
 * A sum of money as the claims and programs services send it: the amount and, in balance, the
 * currency label shown beside it (for example 1500.0 and "KSH").
 */
data class BalanceInfo(
    val amount: Float? = null,
    val balance: String? = null,
)
