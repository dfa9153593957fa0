package domain

/**
 * The account source under the name the treatment history uses.
 */
typealias DomainAccountRepository = app.data.AccountRepository
