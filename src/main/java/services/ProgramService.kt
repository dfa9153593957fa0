package services

/**
 * The programs service as the repository providers name it.
 */
interface ProgramService : app.data.remote.ProgramService
