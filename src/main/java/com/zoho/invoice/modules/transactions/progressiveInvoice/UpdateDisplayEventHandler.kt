package com.zoho.invoice.modules.transactions.progressiveInvoice

import kotlinx.coroutines.flow.update

/**
 * Folds each event into a single state update.
 */
private class UpdateDisplayEventHandler(private val viewModel: ProgressiveInvoiceViewModel) :
    Function1<ProgressiveInvoiceEvents, Unit> {
    // Turning one of the three selections on clears the other two
    override fun invoke(event: ProgressiveInvoiceEvents) = viewModel.state.update {
        // Each branch reads from viewModel.state.value, not from the update lambda's argument.
        when (event) {
            is ProgressiveInvoiceEvents.SelectedStateOneChanged -> viewModel.state.value.copy(
                selectedStateOne = event.value,
                selectedStateTwo = if (event.value) false else viewModel.state.value.selectedStateTwo,
                selectedStateThree = if (event.value) false else viewModel.state.value.selectedStateThree
            )

            is ProgressiveInvoiceEvents.SelectedStateTwoChanged -> viewModel.state.value.copy(
                selectedStateOne = if (event.value) false else viewModel.state.value.selectedStateOne,
                selectedStateTwo = event.value,
                selectedStateThree = if (event.value) false else viewModel.state.value.selectedStateThree
            )

            is ProgressiveInvoiceEvents.SelectedStateThreeChanged -> viewModel.state.value.copy(
                selectedStateOne = if (event.value) false else viewModel.state.value.selectedStateOne,
                selectedStateTwo = if (event.value) false else viewModel.state.value.selectedStateTwo,
                selectedStateThree = event.value
            )

            is ProgressiveInvoiceEvents.InputValueChanged -> viewModel.state.value.copy(
                inputValue = event.value
            )

            is ProgressiveInvoiceEvents.SelectedOptionChanged -> viewModel.state.value.copy(
                selectedOption = event.value
            )
        }
    }
}
