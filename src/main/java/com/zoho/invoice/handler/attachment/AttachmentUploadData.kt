/*
 * Serializable holder of attachment pick and upload options, defaulting to camera plus file
 * picking, any MIME type and cropping allowed.
 */
package com.zoho.invoice.handler.attachment

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.erp.retail.R
import java.io.Serializable

@StabilityInferred(parameters = 0)
class AttachmentUploadData : Serializable {
    var mAttachmentSelectionType: String = "both_camera_pick_file"
    var mAllowedMimeTypes: String = "*/*"
    var mCanAllowCropping = true
    var mDocPath: String? = null
    var mDocUri: String? = null
    var mEntityName: String = "Attachment"
    var mFolderName: String = "Attachments"
    /**
     * Both crop bar colors default to theme attribute ids, while the widget color is a color
     * resource id.
     */
    var mUCropStatusBarColor: Int = android.R.attr.colorPrimaryDark
    var mUCropToolbarColor: Int = android.R.attr.colorPrimary
    var mUCropWidgetColor: Int = R.color.colorAccent
}
