package app.remote

/**
 * The programs API of the treatment history as the dependency graph holds it.
 */
interface ProgramApi : app.api.ProgramApi
