/*
 * Hands each loaded creation result to processResult on the caller's scope, with
 * creationResultHandler as the callback.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import result.UiResult
import ui.grid.state.CustomFieldOption

suspend fun CustomFieldCreationViewModel.collectCreationData(scope: kotlinx.coroutines.CoroutineScope, result: UiResult<CustomFieldOption>?) {
    scope.processResult(result, this::creationResultHandler)
}

private fun CustomFieldCreationViewModel.creationResultHandler(data: CustomFieldOption?): Any? {
    return null
}
