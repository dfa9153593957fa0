package com.bravelix.utils

/** The screens tracked as screen views, each by the simple name of its class. */
enum class ScreenNames(val className: String, val screenName: String) {
    /**
     * className must equal the runtime class's simple name exactly; if a screen class is renamed
     * without this entry, that screen is tracked as "unknown".
     */
    LOGIN("LoginActivity", "login"),
    SETUP("SetupFragment", "welcome"),
    BENEFITS("BenefitsFragment", "benefits"),
    SAVE("SaveFragment", "save"),
    SAVING_BENEFIT_DETAIL("SavingBenefitDetailFragment", "saving_benefit_detail"),
    INSURANCE_BENEFIT_DETAIL("InsuranceBenefitDetailFragment", "insurance_benefit_detail"),
    FIND_CLINIC("FindClinicFragment", "find_clinic"),
    SELECT_PATIENT("SelectPatientFragment", "select_patient"),
    SELECT_PROGRAM("SelectProgramFragment", "select_program"),
    CONFIRM_TREATMENT("ConfirmTreatmentFragment", "confirm_treatment"),
    TREATMENT_HISTORY("TreatmentHistoryFragment", "treatment_history"),
    ACCOUNT("AccountFragment", "account"),
    SETTINGS("SettingsFragment", "settings"),
    CHANGE_PIN("ChangePinFragment", "change_pin"),
    /**
     * fromClassName skips UNKNOWN when matching, so it is only ever the fallback.
     */
    UNKNOWN("", "unknown");

    companion object {
        /** The screen of the class with this simple name, or UNKNOWN. */
        fun fromClassName(className: String): ScreenNames =
            entries.firstOrNull { it != UNKNOWN && it.className == className } ?: UNKNOWN
    }
}
