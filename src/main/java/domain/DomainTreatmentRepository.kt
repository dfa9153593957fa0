package domain

/**
 * The treatment store under the name the treatment history uses.
 */
typealias DomainTreatmentRepository = app.data.TreatmentRepository
