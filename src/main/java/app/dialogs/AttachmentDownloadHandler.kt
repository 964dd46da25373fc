/*
 * Runs the save-or-preview flow for one attachment. downloadFile records the URL, the name and an
 * action of "preview" or "download", then calls startDownload. startDownload checks storage and,
 * below Android R, the write-storage permission before handing the action to the listener.
 * openPreview(filePath, fileUrl, isLaunchIntent) opens the file in an outside app through a VIEW
 * intent, with a MIME type guessed from the file's extension. The methods share state through
 * mutable fields, so fileUrl, filePath and downloadAction must be set before the listener runs or
 * saveAttachment is called.
 */
package app.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.LocationInfoToast
import com.zoho.invoice.handler.common.BaseHandler
import com.zoho.invoice.util.StringUtils
import java.io.File
import app.preview.PreviewState

class AttachmentDownloadHandler(mInstance: Any) : BaseHandler(mInstance) {
    /**
     * Passed unchanged to the listener, and downloadFile only ever sets it to "preview" or
     * "download".
     */
    var downloadAction: String = "download"
    var fileUrl: String? = null
    /**
     * Holds the name given to downloadFile, or the local path given to openPreview; saveAttachment
     * and the location toast both read it.
     */
    var filePath: String = ""
    var listener: AttachmentDownloadHandler.DownloadListener? = null
    /**
     * Format string for the toast shown before an outside viewer opens; it is always formatted
     * with a single space as its one argument.
     */
    var messageResId: Int = R.string.receipt_location_info
    /**
     * Used both for the permission request and for the settings prompt shown when the permission
     * is still missing.
     */
    var requestCode: Int = 40
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null

    interface DownloadListener {
        fun onDownloadStart(action: String)
    }

    fun startDownload() {
        val storageState = DensityUtils.checkStorageState()
        // Only state 0 goes on; state 1 shows the no-SD message, and any other value shows the
        // general storage error.
        if (storageState == 0) {
            val context = this.context!!
            // The permission is demanded only below Android R, so on R and later the listener is
            // called whether or not it was granted.
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // On this path the listener is not called; the request goes through
                // permissionLauncher with requestCode.
                requestPermission(0, this.requestCode, permissionLauncher)
            } else {
                listener?.onDownloadStart(this.downloadAction)
            }
        } else {
            if (storageState == 1) {
                showToast(R.string.zohoinvoice_android_common_storage_nosd_error)
                // Without this return, the general storage error would also be shown.
                return
            }
            showToast(R.string.zohoinvoice_android_common_storage_error)
        }
    }

    /**
     * Downloads the file at [fileUrl] as [fileName]: previewed once saved when [isPreview], else
     * only saved. The storage checks of [startDownload] come first.
     */
    fun downloadFile(fileUrl: String?, fileName: String, isPreview: Boolean) {
        this.fileUrl = fileUrl
        this.filePath = fileName
        this.downloadAction = if (isPreview) "preview" else "download"
        startDownload()
    }

    /**
     * Unlike startDownload, this skips the storage check, and a missing permission below R shows
     * the denied message with settingsLauncher instead of asking again.
     */
    fun openPreview() {
        val context = this.context!!
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            showPermissionDeniedMessage(getAnchorView(), R.string.storage_permission_not_granted, this.requestCode, settingsLauncher, null)
            return
        }
        listener?.onDownloadStart(this.downloadAction)
    }

    fun saveAttachment() {
        AttachmentUtils.saveFile(this.context, this.filePath, this.fileUrl)
    }

    /**
     * Both strings must be non-null and non-blank; otherwise an error toast is shown and no field
     * is changed.
     */
    fun openPreview(filePath: String?, fileUrl: String?, isLaunchIntent: Boolean) {
        val context = this.context
        try {
            if (filePath != null && !filePath.isBlank() && fileUrl != null && !fileUrl.isBlank()) {
                this.filePath = filePath
                this.fileUrl = fileUrl
                // The extension comes from a file URI built from the local path; for example,
                // "/x/report.pdf" gives "pdf", which maps to "application/pdf".
                val fileExtensionFromUrl: String? = if (!TextUtils.isEmpty(filePath)) {
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath)).toString())
                } else {
                    ""
                }
                // When the extension is empty or unknown, the type stays null and the intent
                // carries only the URI.
                val mimeType = if (StringUtils.isNotEmpty(fileExtensionFromUrl)) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
                } else {
                    null
                }
                val intent = Intent("android.intent.action.VIEW")
                // The viewer gets fileUrl as its data, while filePath only supplies the type and
                // the toast text.
                intent.setDataAndType(Uri.parse(fileUrl), mimeType)
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (isLaunchIntent) {
                    // Request code 41 is passed through launchIntent, and the location toast is
                    // skipped on this path.
                    launchIntent(intent, 41, null)
                } else {
                    LocationInfoToast.show(context, context.getString(this.messageResId, " "), this.filePath)
                    context.startActivity(intent)
                }
                // This is reached only when starting the activity did not throw; PreviewState is
                // marked only when a delegate instance exists.
                val delegate = BaseAppDelegate.instance
                if (delegate != null) {
                    delegate.onExternalActivityStarted()
                    PreviewState.isExternalActivityOpened = true
                }
            } else {
                Toast.makeText(context, context.getString(R.string.zb_attachment_preview_error), Toast.LENGTH_SHORT).show()
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.no_preview_app), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both storage errors in startDownload go through here, and resId must not be null.
     */
    fun showToast(resId: Int?) {
        val context = this.context
        val message = context.getString(resId!!)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
