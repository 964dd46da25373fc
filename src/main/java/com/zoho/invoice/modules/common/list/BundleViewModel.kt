/*
 * Holds a nullable Bundle in LiveData, so one result can be shared by everything observing the
 * same ViewModel.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BundleViewModel : ViewModel() { val resultBundle = MutableLiveData<Bundle?>() }
