package cart.ui

import kotlinx.coroutines.flow.collectLatest

/**
    * This method observes the events of viewModel and handles the event
    */
    suspend fun RetailCartFragment.collectRegisterEvents() {
       // collectLatest cancels an unfinished handler as soon as a newer event arrives.
       viewModel.events.collectLatest { value -> handleRegisterEvent(value) }
    }
