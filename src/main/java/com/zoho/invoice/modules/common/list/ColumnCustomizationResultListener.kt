package com.zoho.invoice.modules.common.list

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Result of the list column customization sheet ("list_column_customization_saved"): the rows are
 * rebuilt so they show the saved columns. The kind value picks the branch; only 0 (the list screen)
 * exists.
 */
class ColumnCustomizationResultListener(private val fragment: ListFragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> fragment.retryLoad()
        }
    }
}
