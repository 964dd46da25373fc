/*
 * Routes one activity result by kind. Kind 0 treats target as ItemDetailsFragment and, only when
 * the result code is -1 (RESULT_OK), marks changes and asks for a details refresh. Any other kind
 * treats target as CmRecordDetailsFragment and opens its attachment preview, whatever the result
 * code.
 */
package com.zoho.invoice.modules.item.details

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.base.BaseFragment
import app.dialog.CmRecordDetailsFragment

class ActivityResultHandler(
    private val target: BaseFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(r: ActivityResult) {
        when (kind) {
            // target must match kind, or the cast throws ClassCastException.
            0 -> (target as ItemDetailsFragment).let { f ->
                r.let { result ->
                    if (result.resultCode == -1) {
                        f.mItemDetailsPresenter.isChangesMade = true
                        f.refreshDetailsLater(false)
                    }
                }
            }
            else -> (target as CmRecordDetailsFragment).let { f ->
                f.attachmentHelper?.openPreview()
            }
        }
    }
}
