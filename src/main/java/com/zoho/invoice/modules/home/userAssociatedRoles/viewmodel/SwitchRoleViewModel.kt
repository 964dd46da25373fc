/*
 * Loads the user's roles and switches the active role, reading everything through the injected
 * UserAssociatedRolesDataSource. fetchUserRoles fills rolesRepository, updateSwitchRoleUI builds
 * the switch-role model in stateHolder, and switchUserRole drives stateHolder's API state and
 * error events. All collection runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.zoho.invoice.modules.home.userAssociatedRoles.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesDataSource
import com.zoho.invoice.util.repositoryFlow
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import result.Result2
import app.ui.state.SwitchRoleStateHolder
import app.ui.state.SwitchRoleUI
import com.zoho.invoice.modules.home.userAssociatedRoles.uiStates.SwitchRoleAPIState

class SwitchRoleViewModel @Inject constructor(val dataSource: UserAssociatedRolesDataSource) : ViewModel() {

    val stateHolder = SwitchRoleStateHolder(null)

    /** The user's roles as the settings screen shows them: the list, the current role's name and a loading flag. */
    class RolesRepository {
        val userRoles = MutableLiveData<List<SpinnerListItem>?>()
        val currentRole = MutableLiveData<String?>()
        val isLoading = MutableStateFlow(false)
    }

    val rolesRepository = RolesRepository()

    /**
     * Loads the stored roles and the current role into [rolesRepository]; isLoading stays true
     * until the first role list (or error) arrives. A failed load leaves an empty list.
     */
    fun fetchUserRoles() {
        rolesRepository.isLoading.value = true
        // The current role and the role list are collected in separate coroutines, so neither
        // waits for the other and currentRole keeps updating after the list arrives.
        viewModelScope.launch {
            dataSource.getCurrentUserRole().collectLatest { rolesRepository.currentRole.value = it?.roleName }
        }
        viewModelScope.launch {
            dataSource.getUserRoles().collectLatest {
                // A Success whose data is not a List gives null through the safe cast, and any
                // other result leaves userRoles unchanged.
                when (it) {
                    is Result2.Success<*> -> rolesRepository.userRoles.value = it.data as? List<SpinnerListItem>
                    is Result2.Error -> rolesRepository.userRoles.value = emptyList()
                    else -> {}
                }
                // This runs after every emission, whatever its type.
                rolesRepository.isLoading.value = false
            }
        }
    }

    fun updateSwitchRoleUI(){
        viewModelScope.launch {
            val currentUserRoleFlow = dataSource.getCurrentUserRole()
            val userRolesSizeFlow = dataSource.getUserRolesSize()
            // zip pairs the nth role with the nth size and ends when either flow ends. A model is
            // built only if switchRoleUI already holds one. Switching is enabled only for two or
            // more roles, so a size of 1 gives false.
            currentUserRoleFlow.zip(userRolesSizeFlow){ currentUserRole, userRolesSize ->
                stateHolder.switchRoleUI.value?.let { SwitchRoleUI(enableSwitchRole = userRolesSize > 1, currentUserRole?.roleName, currentUserRole?.roleID)}
            }.collectLatest {
                // A null here means no model existed yet, so nothing is published.
                if (it != null)
                stateHolder.mutableSwitchRoleUI.value= it
            }
        }
    }

    fun switchUserRole(roleID: String) {
        viewModelScope.launch {
            val statFlow =
                repositoryFlow(
                    ioDispatcher = 1,
                    localLoader = { dataSource.switchUserRole() },
                    localToUILoader = { it }
                )
            statFlow.collectLatest {
                when (it) {
                    Result2.Loading -> {
                        stateHolder.uiState.value = SwitchRoleAPIState.LoadingState
                    }

                    is Result2.Error -> {
                        // The state goes back to default before the error is sent through events
                        // for the screen to handle.
                        stateHolder.uiState.value = SwitchRoleAPIState.DefaultState
                        stateHolder.events.send(it)
                    }

                    is Result2.Success<*> -> {
                        // roleID is stored only after the data source reports success. If instance
                        // is null, the state still becomes SuccessState.
                        BaseAppDelegate.instance?.roleId = roleID
                        stateHolder.uiState.value = SwitchRoleAPIState.SuccessState()
                    }
                }
            }
        }
    }

}
