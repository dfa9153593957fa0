package app.claims

/**
 * The claims service as the treatment repository names it.
 */
interface ClaimService : service.ClaimService
