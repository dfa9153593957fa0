package repository

/**
 * The preferences under the name the main screen uses.
 */
typealias DomainSettings = app.data.Preferences
