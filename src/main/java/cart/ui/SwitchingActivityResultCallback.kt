/*
 * Handles an activity result for one of two screens chosen by kind. For 0, RetailCartFragment's
 * attachment handler is told that the permission request has returned. For any other kind, every
 * current field value of the ContactCreateFragment is replayed to its presenter. Each field id is
 * first removed from changedFields and then reported again through onFieldValueChanged.
 */
package cart.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment

class SwitchingActivityResultCallback(val target: BaseFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 ->{
                val targetFragment = target as RetailCartFragment
                val resultMap = result as Map<String, Any>
                targetFragment.attachmentHandler?.onPermissionsResult()
            }

            else ->{
                val targetFragment = target as ContactCreateFragment
                val result = result as ActivityResult
                val presenter = targetFragment.mPresenter
                val uriList = targetFragment.getFieldValues()
                for ((docId, doc) in uriList) {
                    presenter.changedFields.remove(docId)
                    presenter.onFieldValueChanged(docId, doc)
                }
            }
        }
    }
}
