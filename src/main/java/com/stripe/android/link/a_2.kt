package com.stripe.android.link

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged activity results over [b]; [a] selects the body. Kind 1 is the item form's attachment
 * picker: the attachments it returns ("attachments") are added to the item.
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : ActivityResultCallback<ActivityResult> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onActivityResult(result: ActivityResult) {
        when (a) {
            1 -> {
                val fragment = b as BaseItemFragment
                val attachments = result.data?.getSerializableExtra("attachments") as? ArrayList<AttachmentDetails>
                // A cancelled or empty result adds nothing.
                if (attachments != null) {
                    fragment.onAttachmentsAdded(attachments)
                }
            }
        }
    }
}
