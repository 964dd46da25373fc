/*
 * Forwards lifecycle stops to CustomFieldCreationViewModel: once added to a LifecycleOwner's
 * lifecycle, it ignores every event except ON_STOP and calls the ViewModel's onStop each time that
 * event arrives.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/**
 * Notifies the ViewModel when the lifecycle reaches ON_STOP.
 */
class LifecycleStopObserver(
    private val viewModel: CustomFieldCreationViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            viewModel.onStop()
        }
    }
}
