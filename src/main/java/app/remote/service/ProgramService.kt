package app.remote.service

/**
 * The programs service as the dependency graph holds it.
 */
interface ProgramService : services.ProgramService
