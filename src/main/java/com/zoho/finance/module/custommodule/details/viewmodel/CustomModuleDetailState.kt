package com.zoho.finance.module.custommodule.details.viewmodel

/**
 * What the record details screen shows: nothing yet ([Idle], the body draws nothing), the loading
 * shimmer, or the loaded/empty/failed record. Not sealed: the body lists only the states it draws.
 */
interface CustomModuleDetailState {
    data object Idle : CustomModuleDetailState

    data object CustomModuleViewStateLoading : CustomModuleDetailState

    data object CustomModuleViewStateEmpty : CustomModuleDetailState

    data object CustomModuleViewStateError : CustomModuleDetailState

    data object CustomModuleViewStateContent : CustomModuleDetailState
}
