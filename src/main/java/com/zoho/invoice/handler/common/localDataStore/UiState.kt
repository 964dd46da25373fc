/*
 * Three load states for a screen; the covariant T lets the data-less Loading and Error objects
 * serve as any UiState<T>.
 */
package com.zoho.invoice.handler.common.localDataStore

sealed class UiState<out T> {
    data object LoadingState : UiState<Nothing>() {
        override fun toString() = "Loading"
    }
    data class SuccessState<out T>(val data: T) : UiState<T>() {
        override fun toString() = "Success(data=$data)"
    }
    data object ErrorState : UiState<Nothing>() {
        override fun toString() = "Error"
    }
}
