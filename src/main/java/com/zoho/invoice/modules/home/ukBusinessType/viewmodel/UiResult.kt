package com.zoho.invoice.modules.home.ukBusinessType.viewmodel

/**
 * Error extends UiResult<Nothing>, so with out T one Error fits any UiResult<T>.
 */
sealed class UiResult<out T> {
    data class Success<T>(val data: T) : UiResult<T>()
    data class Error(
        val code: Int,
        val message: String
    ) : UiResult<Nothing>()
}
