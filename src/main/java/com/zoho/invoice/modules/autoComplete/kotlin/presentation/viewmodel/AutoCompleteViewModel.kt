/*
 * Runs an autocomplete search and exposes its progress and results through uiState, the one state
 * object the screen reads. Each call to getAutoCompleteData records the query, cancels any search
 * still running and, once the text reaches the threshold in props, collects repository results
 * into uiState. Successes go through setResult and failures go into the error state. Props must
 * already be present in uiState; until then, calls do nothing.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.AutoCompleteData
import autocomplete.domain.AutoCompleteRepository
import autocomplete.state.AutoCompleteUiState
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import result.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AutoCompleteViewModel @Inject constructor(
    private val repository: AutoCompleteRepository
) : ViewModel(){

    /**
     * Starts with isLoading true, before any search has run.
     */
    val uiState = MutableStateFlow(
        AutoCompleteUiState(
            baseState = BaseUiState(isLoading = true)
        )
    )

    private var searchJob: Job? = null

    fun getAutoCompleteData(searchText: String){
        val props = uiState.value.props ?: return
        uiState.update { it.copy(searchQuery = searchText, baseState = it.baseState.copy(isLoading = true)) }
        // Cancelling the previous job stops an older query's results from overwriting those of the
        // newer one.
        searchJob?.cancel()
        // Text shorter than the threshold clears the suggestions without querying
        if (searchText.length < props.threshold){
            setResult(result =AutoCompleteData())
            return
        }
        // collectLatest drops the handling of an earlier emission as soon as a newer one arrives
        // from the repository.
        searchJob = viewModelScope.launch {
            repository.observeAutoComplete(
                entity = props.entity,
                text = searchText,
                requestParams = props.requestParams
            ).collectLatest { result ->
                when(result){
                    is Result.Loading -> uiState.update { it.copy(baseState = it.baseState.copy(isLoading = true)) }
                    is Result.Error -> uiState.update { it.copy(baseState = it.baseState.copy(isLoading = false, errorState = ErrorState(code = result.code, message = result.message))) }
                    is Result.Success -> setResult(result.data)
                }
            }
        }
    }

    /**
     * Clears loading and replaces the data, but leaves any errorState from an earlier failure in
     * place.
     */
    fun setResult(result: AutoCompleteData) = uiState.update {
        it.copy(
            baseState = it.baseState.copy(isLoading = false),
            data = result
        )
    }
}
