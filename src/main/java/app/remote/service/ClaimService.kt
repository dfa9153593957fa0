package app.remote.service

/**
 * The claims service as the dependency graph holds it.
 */
interface ClaimService : services.ClaimService
