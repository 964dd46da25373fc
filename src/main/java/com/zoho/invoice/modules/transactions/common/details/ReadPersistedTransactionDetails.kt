/*
 * Restores transaction details saved as JSON in shared preferences and hands them to the details
 * view. Buttons are set on the main thread first. The string is then read and parsed in the
 * caller's context, and the view is updated on the main thread according to the outcome. After
 * that the key is removed unless clearAfterRead is false.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.handler.common.localDataStore.UiState
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.StringUtils
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailsPresenter.readPersistedTransactionDetails(sharedPreferences: SharedPreferences, key: String, type: Type? = null, clearAfterRead: Boolean = true) {
    withContext(Dispatchers.Main) {
        mView?.setButtonsState(true, true)
    }

    // A parse or read failure becomes ErrorState, the same result as a missing or empty value; it
    // is reported as a non-fatal only when Apptics is enabled.
    val result = try {
        val data = sharedPreferences.getString(key, null)
        if (StringUtils.isNotEmpty(data)) {
            // Falls back to the Details type when no explicit type is given
            val details: Details = BaseAppDelegate.gson.fromJson( data, type ?: object : TypeToken<Details>() {}.type)
            UiState.SuccessState(details)
        } else UiState.ErrorState
    } catch (e: Exception) {
        BaseAppDelegate.instance?.let {
            if (it.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
        UiState.ErrorState
    }

    withContext(Dispatchers.Main) {
        // Only success or error can reach here, since the read above never yields LoadingState.
        when (result) {
            is UiState.LoadingState -> mView?.setButtonsState(true, true)
            is UiState.SuccessState -> {
                // The "updatedDetails" key goes straight to the view through onDetailsFetched; any
                // other key goes through the presenter's setDetails with false.
                if (key == "updatedDetails") {
                    mView?.onDetailsFetched(result.data as Details)
                    mView?.setButtonsState(false, true)
                } else {
                    setDetails(result.data as Details, false)
                    mView?.setButtonsState(false, true)
                }
            }
            is UiState.ErrorState -> mView?.onDetailsLoaded(null)
        }
    }

    // Removal runs after the view update, even when the read failed, so a bad value is not read
    // again.
    if (clearAfterRead) {
        LocalDataStoreHelper.removeSpecificKey(sharedPreferences, key)
    }
}
