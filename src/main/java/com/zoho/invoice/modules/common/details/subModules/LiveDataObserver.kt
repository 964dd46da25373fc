/*
 * Wraps a plain function of the emitted value as a LiveData Observer.
 */
package com.zoho.invoice.modules.common.details.subModules

import androidx.lifecycle.Observer

class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        function.invoke(event)
    }
}
