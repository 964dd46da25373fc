package com.zoho.modularization

import app.action.ActionHandler

/**
 * Services the custom module feature offers the rest of the app, provided by the app component.
 */
interface CustomModuleService {
    /** Handlers for actions on a module's records, by module kind (e.g. "custom_module"). */
    fun moduleActionHandlers(): Map<String, ActionHandler>
}
