package com.zoho.finance.module.custommodule.common

/** Events a custom module form's content sends to its view model. */
sealed interface CustomModuleEvent {
    /** The form's action was triggered (a tap on its save button). */
    data object Trigger : CustomModuleEvent
}
