/*
 * Applies each ProgressiveInvoiceEvent to the view model's state flow by building a new state from
 * the current one. The three selection flags act as a single choice: turning one on clears the
 * other two. Turning one off leaves the other two as they were.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import kotlinx.coroutines.flow.update

/**
 * It holds only the view model and is a plain function of an event, so it can be passed wherever a
 * (ProgressiveInvoiceEvent) -> Unit is expected.
 */
internal class UpdateDisplayEventHandler(private val viewModel: ProgressiveInvoiceViewModel) :
    Function1<ProgressiveInvoiceEvent, Unit> {
    // Turning one of the three selections on clears the other two
    override fun invoke(event: ProgressiveInvoiceEvent) = viewModel.mutableState.update {
        // Example: with two on, SelectedStateOneChanged(true) gives one on and two and three off,
        // while SelectedStateOneChanged(false) gives one off and two still on. An OptionSelected
        // key ending in none of the three suffixes turns all three off.
        when (event) {
            is ProgressiveInvoiceEvent.SelectedStateOneChanged -> viewModel.state.value.copy(
                selectedStateOne = event.value,
                selectedStateTwo = if (event.value) false else viewModel.state.value.selectedStateTwo,
                selectedStateThree = if (event.value) false else viewModel.state.value.selectedStateThree
            )

            is ProgressiveInvoiceEvent.SelectedStateTwoChanged -> viewModel.state.value.copy(
                selectedStateOne = if (event.value) false else viewModel.state.value.selectedStateOne,
                selectedStateTwo = event.value,
                selectedStateThree = if (event.value) false else viewModel.state.value.selectedStateThree
            )

            is ProgressiveInvoiceEvent.SelectedStateThreeChanged -> viewModel.state.value.copy(
                selectedStateOne = if (event.value) false else viewModel.state.value.selectedStateOne,
                selectedStateTwo = if (event.value) false else viewModel.state.value.selectedStateTwo,
                selectedStateThree = event.value
            )

            is ProgressiveInvoiceEvent.InputValueChanged -> viewModel.state.value.copy(
                inputValue = event.value
            )

            is ProgressiveInvoiceEvent.SelectedOptionChanged -> viewModel.state.value.copy(
                selectedOption = event.value
            )

            // The tapped option is turned on and the other two off.
            is ProgressiveInvoiceEvent.OptionSelected -> viewModel.state.value.copy(
                selectedStateOne = event.key.endsWith("one"),
                selectedStateTwo = event.key.endsWith("two"),
                selectedStateThree = event.key.endsWith("three")
            )

            // The state the sheet showed when Next was tapped is kept as it is.
            is ProgressiveInvoiceEvent.Next -> event.state
        }
    }
}
