package domain

/**
 * The preferences under the name the treatment history uses.
 */
typealias DomainSettingRepository = app.data.Preferences
