package com.zoho.modules.invoice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme4.CoreTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the items a bulk approve/submit could not update. The rows come in the
 * arguments under "bulk_update_error_rows"; closing the list dismisses the sheet.
 */
class BulkUpdateErrorSummaryBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows: List<BulkUpdateErrorRow> = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("bulk_update_error_rows", BulkUpdateErrorRow::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("bulk_update_error_rows")
            }
        }.orEmpty()
        return ComposeView(requireContext()).apply {
            setContent {
                CoreTheme.CoreComposeTheme(false) {
                    BulkErrorSummaryList(rows, { dismiss() })
                }
            }
        }
    }
}
