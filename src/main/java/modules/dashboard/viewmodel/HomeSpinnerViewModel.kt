package modules.dashboard.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dispatch.ActionDispatcher2
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.roles.UserRolesHolder

@HiltViewModel
class HomeSpinnerViewModel @Inject constructor(
    private val repository: UserRolesHolder
) : ExpenseSpinnerState() {


    /**
     * Only the user roles spinner fetches data here; any other entity loads nothing from this
     * override.
     */
    override fun loadSpinnerData() {
        val spinnerIntentData = uiState.value.spinnerProps
        if(spinnerIntentData?.entity == "user_roles_spinner") {
            viewModelScope.launch {
                // collectLatest cancels handling of an earlier emission once a newer result
                // arrives.
                repository.userRolesDS.getUserRoles()
                    .collectLatest { result ->
                        handleResult(result, ActionDispatcher2(this@HomeSpinnerViewModel, 13))
                    }
            }
        }
    }

    override fun getTitle(context: Context): String {
        val spinnerIntentData = uiState.value.spinnerProps
        // Other entities fall back to the base title.
        return if (spinnerIntentData?.entity == "user_roles_spinner") {
            context.getString(R.string.zb_my_roles)
        } else {
            super.getTitle(context)
        }
    }
}
