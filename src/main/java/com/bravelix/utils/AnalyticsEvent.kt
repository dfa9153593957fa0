package com.bravelix.utils

/** The analytics events of the app, each with the name it is sent under. */
enum class AnalyticsEvent(val eventName: String) {
    /**
     * The eventName strings are what the tracker receives under "event_name"; renaming one changes
     * what is sent for that event.
     */
    EVENT_LOGIN("login"),
    EVENT_SIGN_OUT("sign_out"),
    EVENT_CHANGE_PIN("change_pin"),
    EVENT_CUSTOMER_CARE("customer_care"),
    EVENT_BENEFIT_SELECTED("benefit_selected"),
    EVENT_SAVE_MHF("save_mhf"),
    EVENT_SEARCH_PROVIDER("search_provider"),
    EVENT_CALL_CLINIC("call_clinic"),
    EVENT_OPEN_CLINIC_IN_MAPS("open_clinic_in_maps"),
    EVENT_PROGRAM_SELECTED("program_selected"),
    EVENT_CONFIRM_TREATMENT("confirm_treatment")
}
