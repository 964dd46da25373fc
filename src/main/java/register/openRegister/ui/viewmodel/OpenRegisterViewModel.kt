/*
 * Holds the open-register form state and sends it to the register repository. The init block reads
 * the opening cash preferences, may prefill the opening amount, and seeds a MutableStateFlow that
 * is exposed read-only as uiState. onEvent copies and updates the register object for balance,
 * notes and denomination changes, and routes the create action to openSalesRegister.
 * openSalesRegister collects the repository's results and moves the api state through loading,
 * success and error. On success it saves the session details before flagging the register as
 * opened.
 */
package register.openRegister.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.util.StringUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import salesregister.SalesRegister
import android.os.Build
import java.util.ArrayList
import payments.data.model.DenominationDetail
import register.openRegister.ui.screen.OpenRegisterActions
import payments.data.repo.RetailCashDenominationRepo
import register.data.repo.RetailRegisterRepo
import result.Result2

class OpenRegisterViewModel @Inject constructor(
    private val retailRegisterRepo: RetailRegisterRepo,
    private val prefRepo: PreferenceRepo2,
    val mDenominationRepo: RetailCashDenominationRepo
) : ViewModel() {

    /**
     * True only when the stored opening cash option equals "default". It is read once in init, so
     * it stays fixed for the view model's life.
     */
    val isDefaultOpeningCash: Boolean
    /**
     * Within this class every change goes through update with copy, so collectors of uiState see a
     * new value each time.
     */
    val mutableUiState: MutableStateFlow<OpenRegisterUIState>
    val uiState: StateFlow<OpenRegisterUIState>

    init {
        val registerPreferenceRepo = retailRegisterRepo.prefs
        val openingCashOption = registerPreferenceRepo.preferences.getString("opening_cash_preference", "") as String
        isDefaultOpeningCash = openingCashOption == "default"

        val registerName = retailRegisterRepo.getSalesRegisterName()
        val userName = prefRepo.getUserName()

        val salesRegisterObj = SalesRegister().apply {
            val defaultOpeningCash = registerPreferenceRepo.preferences.getString("default_opening_cash_amount", "") as String
            // The amount is prefilled only when the option is default and a stored amount is
            // present. For example, option "default" with a stored "500" prefills "500", while any
            // other option leaves the amount null.
            openingCashAmount = if (isDefaultOpeningCash && StringUtils.isNotEmpty(defaultOpeningCash, true)) {
                defaultOpeningCash
            } else {
                null
            }
        }

        val defaultUiState = OpenRegisterUIState(
            userName = userName,
            registerName = registerName,
            salesRegisterObj = salesRegisterObj
        )

        mutableUiState = MutableStateFlow(defaultUiState)
        // The screen gets a read-only view here, and all writes go through mutableUiState.
        uiState = mutableUiState.asStateFlow()
    }

    /** With the default opening cash option the opening amount is a required field. */
    val isValueRequired: Boolean
        get() = isDefaultOpeningCash

    /** The bottom bar's open button: same as the create event. */
    fun onOpenRegisterClick() {
        // The empty value is never read, because openSalesRegister sends the stored register
        // object instead.
        onEvent(OpenRegisterActions.OnCreate(""))
    }

    fun onEvent(action: OpenRegisterActions) {
        when (action) {
            is OpenRegisterActions.OnCreate -> openSalesRegister()
            is OpenRegisterActions.OnOpeningBalanceChange -> mutableUiState.update {
                it.copy(salesRegisterObj = it.salesRegisterObj.copy(openingCashAmount = action.value))
            }
            is OpenRegisterActions.UpdateNotes -> mutableUiState.update {
                it.copy(salesRegisterObj = it.salesRegisterObj.copy(notes = action.value))
            }
            is OpenRegisterActions.UpdateDenominationList -> {
                val bundle = action.bundle
                // From API 33 the class-typed getSerializable is used, and older releases use the
                // deprecated form with a safe cast. If the entry is missing or not a list, the
                // event returns and leaves the state unchanged.
                val details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("denomination_details", ArrayList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("denomination_details") as? ArrayList<*>
                }?.filterIsInstance<DenominationDetail>() ?: return
                // As on closing, a zero total counts as no amount entered.
                val total = details.sumOf { it._amount }
                // Amounts of 100.0 and 50.5 give "150.5". An empty list sums to 0.0, which gives
                // null.
                val amount = if (total == 0.0) null else total.toString()
                mutableUiState.update {
                    it.copy(salesRegisterObj = it.salesRegisterObj.copy(openingCashAmount = amount), denominations = ArrayList(details))
                }
            }
        }
    }

    /**
     * Each call launches a new collection in viewModelScope, so it is cancelled when the view
     * model is cleared. It sends the salesRegisterObj held at the moment of the call, and
     * collectLatest drops the handling of an emission when a newer one arrives.
     */
    fun openSalesRegister() {
        viewModelScope.launch {
            retailRegisterRepo.openSalesRegister(
                retailRegisterRepo.prefs.getSalesRegisterId(),
                mutableUiState.value.salesRegisterObj
            ).collectLatest { response ->
                when (response) {
                    is Result2.Loading -> {
                        // An earlier error is cleared, so the screen's effect (keyed on the toast and
                        // the error) does not show it again when this attempt succeeds.
                        mutableUiState.update {
                            it.copy(apiState = it.apiState.copy(isLoading = true, errorState = null))
                        }
                    }
                    is Result2.Success -> {
                        // salesRegister may be null, and each missing session field is then saved
                        // as an empty string.
                        val registerObj = response.data.salesRegister
                        retailRegisterRepo.saveSessionDetails(
                            registerObj?.sessionId ?: "",
                            registerObj?.sessionNumber ?: "",
                            registerObj?.sessionOpenedTime ?: "",
                            registerObj?.sessionOpenedTimeUnformatted ?: "",
                            registerObj?.sessionStatus ?: "",
                            registerObj?.sessionStatusFormatted ?: ""
                        )
                        // Setting the opened flag and the toast message changes the key of the
                        // screen's LaunchedEffect, so its handler runs.
                        mutableUiState.update {
                            it.copy(
                                apiState = it.apiState.copy(
                                    isDetailsSavedOrDeleted = true,
                                    toastMessage = response.data.message
                                )
                            )
                        }
                    }
                    is Result2.Error -> {
                        // The loading flag is cleared and the repository's code and message are
                        // stored for the screen's effect to handle.
                        mutableUiState.update {
                            it.copy(
                                apiState = it.apiState.copy(
                                    isLoading = false,
                                    errorState = ErrorState(code = response.code, message = response.msg)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
