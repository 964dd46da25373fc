/*
 * Streams creation data from the repository into collectCreationData.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun CustomFieldCreationViewModel.loadCreationData(scope: kotlinx.coroutines.CoroutineScope) {
    // Null moduleId or entityId become empty strings, and collectLatest cancels unfinished
    // handling once a newer result arrives.
    customFieldRepository.loadCreationData(moduleId.orEmpty(), entityId.orEmpty(), isEdit).collectLatest { result ->
        collectCreationData(scope, result)
    }
}
