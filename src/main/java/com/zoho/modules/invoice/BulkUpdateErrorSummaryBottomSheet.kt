package com.zoho.modules.invoice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.u
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the items a bulk approve/submit could not update. The rows come in the
 * arguments under "bulk_update_error_rows"; closing the list dismisses the sheet.
 */
class BulkUpdateErrorSummaryBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows: List<BulkUpdateErrorRow> = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("bulk_update_error_rows", BulkUpdateErrorRow::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("bulk_update_error_rows")
            }
        }.orEmpty()
        return ComposeView(requireContext()).apply {
            // The sheet's content (androidx.compose.foundation.u): the list in the app's theme,
            // closing it dismisses this sheet.
            setContent(
                composableLambdaInstance(1335551717, true, u(3, rows, this@BulkUpdateErrorSummaryBottomSheet))
                    as @Composable () -> Unit
            )
        }
    }
}
