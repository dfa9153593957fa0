package services

/**
 * The claims service as the repository providers name it.
 */
interface ClaimService : app.claims.ClaimService
