package app.remote

/**
 * The claims API as the dependency graph holds it.
 */
interface ClaimApi : app.api.ClaimApi
