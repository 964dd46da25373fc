/*
 * Publishes a lookup page stream to searchResults, storing a null value as it is.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import androidx.paging.PagingData
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem

suspend fun CustomFieldCreationViewModel.collectSearchResults(value: PagingData<LookupEntityItem>?) {
    searchResults.value = value
}
