/*
 * Calls the view model's onStop on each ON_STOP event and ignores every other lifecycle event.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class ViewModelLifecycleObserver(val viewModel: CustomFieldCreationViewModel) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Fires on every stop of the owner, so onStop can run several times.
        if (event == Lifecycle.Event.ON_STOP) {
            viewModel.onStop()
        }
    }
}
