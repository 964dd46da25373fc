package transactionattachments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.AttachmentUtils
import databinding.ExpenseFragmentBinding

/**
 * The receipts attached to a transaction form (the expense screen): the attach button opens the
 * camera or the file picker, each picked file is copied into the app's storage and kept in
 * [attachmentData] until the form is saved, and the form is told the new count.
 *
 * Request codes: 20 camera, 41 file picker, 99-101 a cropped image coming back, 94 the camera
 * permission.
 */
class TransactionAttachmentHandler(private val fragment: Fragment, var listener: Listener? = null) {

    /** Told whenever the number of attachments changes. */
    interface Listener {
        fun updateAttachmentCount(attachmentCount: Int)
    }

    /** The files attached so far, sent with the transaction when it is saved. */
    class AttachmentData(val attachments: ArrayList<AttachmentDetails> = ArrayList())

    var attachmentData = AttachmentData()

    /** The form's binding; its preview layout shows the attached file. */
    var binding: ExpenseFragmentBinding? = null

    private var cameraFilePath: String? = null

    /** The attach button: the camera or the file picker. */
    fun handleClick() {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setItems(arrayOf(context.getString(R.string.zf_take_photo), context.getString(R.string.zf_choose_file))) { _, which ->
                if (which == 0) openCamera() else openFilePicker()
            }
            .show()
    }

    fun setPreviewVisible(visible: Boolean) {
        binding?.previewLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Suppress("DEPRECATION")
    private fun openCamera() {
        val context = fragment.context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 94)
            return
        }
        val (uri, path) = AttachmentUtils.createFileUriAndPath(
            "Attachments", AttachmentUtils.getFileNamePrefix("IMG") + ".jpg", context
        )
        if (uri == null) return
        cameraFilePath = path
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, 20)
    }

    @Suppress("DEPRECATION")
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        fragment.startActivityForResult(intent, 41)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val context = fragment.context ?: return
        when (requestCode) {
            20 -> cameraFilePath?.let { addAttachment(it, java.io.File(it).name) }
            41, 99, 100, 101 -> {
                val uri = data?.data ?: return
                val fileName = AttachmentUtils.getFileName(context, uri)
                val (_, path) = AttachmentUtils.copyFileFromUri("Attachments", fileName, context, uri = uri)
                if (path != null) addAttachment(path, fileName)
            }
        }
    }

    /** Back from the camera permission request: opens the camera, or says the permission is needed. */
    fun handlePermissionResult(requestCode: Int, view: View?) {
        if (requestCode != 94) return
        val context = fragment.context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            val anchor = view ?: return
            Snackbar.make(anchor, R.string.zf_attachment_permission_needed, Snackbar.LENGTH_LONG).show()
        }
    }

    fun saveState(outState: Bundle) {
        outState.putString("transaction_attachment_camera_file_path", cameraFilePath)
        outState.putSerializable("transaction_attachments", attachmentData.attachments)
    }

    /** Takes back what [saveState] kept when the screen is recreated: the camera's pending file and the attachments. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun restoreState(savedState: Bundle?) {
        val state = savedState ?: return
        cameraFilePath = state.getString("transaction_attachment_camera_file_path")
        (state.getSerializable("transaction_attachments") as? ArrayList<AttachmentDetails>)?.let { attachmentData.attachments.addAll(it) }
        listener?.updateAttachmentCount(attachmentData.attachments.size)
    }

    private fun addAttachment(path: String, fileName: String) {
        val details = AttachmentDetails()
        details.setDocumentName(fileName)
        details.setFileType(AttachmentUtils.getFileExtension(path))
        details.setFileLocalPath(path)
        attachmentData.attachments.add(details)
        setPreviewVisible(true)
        listener?.updateAttachmentCount(attachmentData.attachments.size)
    }
}
