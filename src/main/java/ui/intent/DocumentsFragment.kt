package ui.intent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.DocumentsBottomSheetBinding
import app.listeners.ClickDispatcher12
import app.retail.batch.ViewClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.contact.create.contact.ContactAddressResultHandler
import com.zoho.invoice.modules.contact.create.contact.ContactPersonResultHandler

/**
 * Sheet to attach a document (the contact's Form W-9): a file from the device, or one from the
 * documents inbox. The chosen file is posted to the parent under "for_w9_dialog_result".
 */
class DocumentsFragment : BaseBottomSheetFragment() {

    private var binding: DocumentsBottomSheetBinding? = null

    /** Opens the file chooser or the documents inbox; the picked file comes back to ContactAddressResultHandler. */
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactAddressResultHandler(1, this)::onActivityResult)

    /** Asks for storage access before the chooser on releases that still need it. */
    val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ContactPersonResultHandler(2, this)::onActivityResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DocumentsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.header.title.setText(R.string.zb_upload_attachments)
            it.header.closeButton.setOnClickListener { dismiss() }
            // The device option checks storage access first; the inbox option opens the documents
            // list limited to one file.
            it.fileFromDevice.setOnClickListener(ViewClickListener(this, 9))
            it.fileFromDocuments.setOnClickListener(ClickDispatcher12(this, 9))
        }
    }

    /** The system file chooser, for any openable file. */
    fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        filePickerLauncher.launch(Intent.createChooser(intent, getString(R.string.file_from_device)))
    }
}
