/*
 * Holds the list screen's title as nullable LiveData that observers can follow.
 */
package com.zoho.invoice.modules.common.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ListTitleViewModel : ViewModel() {
    init {
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    val title = MutableLiveData<String?>()
}
