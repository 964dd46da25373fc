package app.documents

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.AttachmentsFragmentBinding
import attachment.AttachmentFragment
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.AttachmentUtils
import com.zoho.invoice.util.AttachmentHelper

/**
 * The attachments of one record (a transaction, item, expense, journal), shown one file per page
 * under a header with the count and the add, delete and send-in-mail actions. The fragment only
 * shows and picks files: uploads, deletions and downloads are the host's, through [listener], and
 * the host hands the resulting list back with [updateAttachments], [addDocuments] and
 * [removeAttachment]. Arguments: "Attachments" (the initial list), "entity_id", "module",
 * "file_size" and "file_type" ("image" limits picking to images).
 */
class AttachmentsFragment : Fragment() {

    var binding: AttachmentsFragmentBinding? = null

    var listener: AttachmentListener? = null

    /** The files shown, in page order. */
    var attachments: ArrayList<AttachmentDetails>? = ArrayList()

    var entityId: String? = null
    var title: String? = null
    var moduleLabel: String? = null

    /** Folder name and path, under the app's storage, that picked and captured files are copied to. */
    var folderName: String? = null
    var folderPath: String? = null

    /** Colour resource of the header actions, checkboxes and page buttons. */
    var accentColor: Int = R.color.colorAccent

    /** Most files a record may carry; the add action refuses more. */
    var attachmentLimit: Int = AttachmentUtils.getAttachmentLimit()

    var isEmbedded = false
    var isDetailsView = false
    var isCreateMode = true
    var isEditable = true
    var isEditMode = false
        set(value) {
            field = value
            listener?.onEditModeChanged(value)
            updateHeader()
        }
    var isLoading = false
        set(value) {
            field = value
            binding?.progressBar?.visibility = if (value) View.VISIBLE else View.GONE
        }
    var showAddButton = true
        set(value) {
            field = value
            updateHeader()
        }
    var canViewDocuments = true
    var isSalesModule = false

    /** Whether the send-in-mail option may show; its checked state is [setCanSendInMail]'s. */
    var sendInMailAllowed = false
        set(value) {
            field = value
            updateHeader()
        }
    var isImageAttachment = false
    var isMultipleImagesEnabled = false
    var isAdvancedInventoryEnabled = false
    var isZohoBooks = false

    /** A view of the host (an expense's receipt) that also opens the add action. */
    var receiptView: View? = null
        set(value) {
            field = value
            value?.setOnClickListener { anchorView = it; openAddMenu() }
        }

    /** The view the add menu was last opened from. */
    var anchorView: View? = null

    private var canSendInMail = false
    private var emailAttachmentsEnabled = false
    private var facturXAttachmentsEnabled = false
    private var cameraEnabled = true
    private var galleryEnabled = true
    private var headerVisible = true
    private var compactLayout = false
    private var pendingCaptureUri: Uri? = null
    private var pendingCapturePath: String? = null

    /** The file last handed to the host to download, which a later [previewFile] is for. */
    private var downloadTarget: AttachmentDetails? = null

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onFilePicked(it) }
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = pendingCaptureUri
        if (saved && uri != null) {
            addPicked(uri, pendingCapturePath, AttachmentUtils.getFileName(requireContext(), uri))
        }
        pendingCaptureUri = null
        pendingCapturePath = null
    }

    /** The page's download button: the host downloads the file shown. */
    val portalClickListener = View.OnClickListener {
        val position = currentPosition()
        attachments?.getOrNull(position)?.let { downloadTarget = it; listener?.onAttachmentClicked(it, position) }
    }

    /** Confirms the delete of the file shown: it is handed to the host to remove. */
    val deleteConfirmListener = DialogInterface.OnClickListener { _, _ ->
        val position = currentPosition()
        attachments?.getOrNull(position)?.let { listener?.onAttachmentRemoved(it, position) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (arguments?.getSerializable("Attachments") as? ArrayList<AttachmentDetails>)?.let { attachments = ArrayList(it) }
        entityId = entityId ?: arguments?.getString("entity_id")
        if (arguments?.getString("file_type") == "image") {
            isImageAttachment = true
        }
        @Suppress("DEPRECATION")
        savedInstanceState?.getParcelable<Uri>(KEY_PENDING_CAPTURE_URI)?.let { pendingCaptureUri = it }
        savedInstanceState?.getString(KEY_PENDING_CAPTURE_PATH)?.let { pendingCapturePath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PENDING_CAPTURE_URI, pendingCaptureUri)
        outState.putString(KEY_PENDING_CAPTURE_PATH, pendingCapturePath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AttachmentsFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.pager.adapter = PagesAdapter()
        b.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                listener?.onPageSelected2(position)
                updateHeader()
            }
        })
        b.addButton.setOnClickListener { anchorView = it; openAddMenu() }
        b.deleteButton.setOnClickListener { confirmDelete() }
        b.sendInMail.setOnCheckedChangeListener { _, checked -> canSendInMail = checked }
        b.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        refreshThemeColors()
        refreshIcons()
        notifyAttachmentsChanged()
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun getHostContext(): Context = requireContext()

    fun getHostActivity(): Activity = requireActivity()

    fun currentPosition(): Int = binding?.pager?.currentItem ?: 0

    /** The position the listener's progress update is for: the attachment shown. */
    val progressValue: Int
        get() = currentPosition()

    /** The entity's attachment setting: whether attachments can be changed, and how many are taken. */
    var attachmentSetting: AttachmentHelper.EntityAttachmentSetting? = null
        set(value) {
            field = value
            value?.let {
                isEditable = it.canEdit
                attachmentLimit = it.limit
            }
            updateHeader()
        }

    /**
     * The details menu's state (option name to offered): attachments can be changed only while the
     * "edit" option is offered. Without a state, or without that option, they stay as they are.
     */
    fun applyMenuState(menuOptions: HashMap<String, Boolean>?) {
        menuOptions?.get("edit")?.let { isEditable = it }
        updateHeader()
    }

    /** Replaces the files shown (the host's list: nothing goes back to it for upload). */
    fun updateAttachments(documents: ArrayList<AttachmentDetails>?) {
        attachments = ArrayList(documents ?: emptyList())
        notifyAttachmentsChanged()
    }

    /** Appends files (picked elsewhere, e.g. from the documents inbox) and shows the last. */
    fun addDocuments(documents: ArrayList<AttachmentDetails>?) {
        if (documents.isNullOrEmpty()) return
        val list = attachments ?: ArrayList<AttachmentDetails>().also { attachments = it }
        list.addAll(documents)
        notifyAttachmentsChanged()
        binding?.pager?.setCurrentItem(list.size - 1, false)
    }

    /** Drops the file with the document id [documentId]; an unknown id changes nothing. */
    fun removeAttachment(documentId: String?) {
        val list = attachments ?: return
        val index = list.indexOfFirst { it.documentID == documentId }
        if (index >= 0) {
            list.removeAt(index)
            notifyAttachmentsChanged()
        }
    }

    /** Redraws the pages and the header from [attachments]. */
    fun notifyAttachmentsChanged() {
        binding?.pager?.adapter?.notifyDataSetChanged()
        updateHeader()
    }

    /** Marks (or clears) the file shown as the selected one, through its page's portal flag. */
    fun updateSelection(selected: Boolean) {
        val position = currentPosition()
        val details = attachments?.getOrNull(position) ?: return
        details.isCan_show_in_portal = selected
        listener?.onAttachmentUpdated(details, position)
        notifyAttachmentsChanged()
    }

    /** Offers (or withdraws) the delete action for the file shown, while the files can be changed. */
    fun updateActionMode(enabled: Boolean) {
        val b = binding ?: return
        b.deleteButton.visibility = if (enabled && isEditable && !attachments.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setCanSendInMail(canSend: Boolean) {
        canSendInMail = canSend
        binding?.sendInMail?.isChecked = canSend
    }

    fun showAttachmentsHeader() {
        headerVisible = true
        updateHeader()
    }

    fun enableEmailAttachments() {
        emailAttachmentsEnabled = true
        updateHeader()
    }

    fun enableFacturXAttachments() {
        facturXAttachmentsEnabled = true
    }

    fun hideCameraOption() {
        cameraEnabled = false
    }

    fun hideGalleryOption() {
        galleryEnabled = false
    }

    /** The store app shows the files without the header, one image filling the pager. */
    fun setupStoreAppView() {
        compactLayout = true
        headerVisible = false
        updateHeader()
    }

    /** In the store app a tap on the pager area adds a file when there is none yet. */
    fun setupStoreAppActions() {
        binding?.emptyText?.setOnClickListener { anchorView = it; openAddMenu() }
    }

    fun refreshThemeColors() {
        val color = ContextCompat.getColor(context ?: return, accentColor)
        binding?.title?.setTextColor(color)
        binding?.countText?.setTextColor(color)
    }

    fun refreshIcons() {
        val color = ContextCompat.getColor(context ?: return, accentColor)
        binding?.addButton?.setColorFilter(color)
        binding?.deleteButton?.setColorFilter(color)
    }

    /** A cropped image replaces the file it was cropped from, the one shown; the list goes to the host, which uploads it. */
    fun onCropResult(uri: Uri, requestCode: Int) {
        val position = currentPosition()
        val details = attachments?.getOrNull(position) ?: return
        details.uri = uri.toString()
        // a content uri (the picked file's own copy, cropped in place) keeps the copy's path
        if (uri.scheme == "file") details.fileLocalPath = uri.path
        notifyAttachmentsChanged()
        listener?.onAttachmentsLoaded(attachments)
    }

    /** A downloaded file is shown from its local copy in its own page. */
    fun previewFile(fileUri: String?, filePath: String?) {
        val position = currentPosition()
        val details = downloadTarget ?: attachments?.getOrNull(position) ?: return
        downloadTarget = null
        details.uri = fileUri
        details.fileLocalPath = filePath
        notifyAttachmentsChanged()
    }

    /** A downloaded file that cannot be previewed opens in another app. */
    fun openDownloadedFile(fileUri: String?, filePath: String?) {
        AttachmentUtils.openFile(requireContext(), filePath, fileUri)
    }

    /** A page whose image failed to load asks the host to download it again. */
    fun onRetryDownloadImage(url: String?, docId: String?, canShowInPortal: Boolean) {
        val list = attachments ?: return
        val index = list.indexOfFirst { it.documentID == docId }
        if (index >= 0) {
            downloadTarget = list[index]
            listener?.onAttachmentClicked(list[index], index)
        }
    }

    fun onAttachmentImageClick(url: String?) {
        if (!canViewDocuments) return
        val position = currentPosition()
        attachments?.getOrNull(position)?.let { downloadTarget = it; listener?.onAttachmentClicked(it, position) }
    }

    private fun updateHeader() {
        val b = binding ?: return
        val count = attachments?.size ?: 0
        b.headerLayout.visibility = if (headerVisible) View.VISIBLE else View.GONE
        b.title.text = title ?: moduleLabel ?: getString(R.string.zf_attachments)
        b.countText.text = count.toString()
        b.emptyText.visibility = if (count == 0) View.VISIBLE else View.GONE
        b.pager.visibility = if (count == 0) View.GONE else View.VISIBLE
        val canChange = isEditable && (isEditMode || isCreateMode || !isDetailsView)
        b.addButton.visibility = if (showAddButton && canChange && count < attachmentLimit) View.VISIBLE else View.GONE
        b.deleteButton.visibility = if (canChange && count > 0) View.VISIBLE else View.GONE
        b.sendInMail.visibility = if (sendInMailAllowed || (emailAttachmentsEnabled && isSalesModule)) View.VISIBLE else View.GONE
        b.sendInMail.isChecked = canSendInMail
    }

    private fun confirmDelete() {
        val context = getHostContext()
        AlertDialog.Builder(context)
            .setMessage(R.string.zf_attach_deleteconfirm)
            .setPositiveButton(R.string.zohoinvoice_android_common_delete, deleteConfirmListener)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }

    /** The sources offered: files, and gallery and camera unless hidden or only images are taken. */
    private fun openAddMenu() {
        if ((attachments?.size ?: 0) >= attachmentLimit) {
            AlertDialog.Builder(getHostContext())
                .setMessage(getString(R.string.zf_attach_maximum, attachmentLimit))
                .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                .show()
            return
        }
        val anchor = anchorView ?: binding?.addButton ?: return
        val hasCamera = cameraEnabled &&
            getHostActivity().packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)
        val menu = PopupMenu(getHostContext(), anchor)
        if (hasCamera) menu.menu.add(0, SOURCE_CAMERA, 0, R.string.zb_camera)
        if (galleryEnabled || isImageAttachment) menu.menu.add(0, SOURCE_GALLERY, 1, R.string.attachments_source_gallery)
        if (!isImageAttachment) menu.menu.add(0, SOURCE_FILES, 2, R.string.all_files)
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                SOURCE_CAMERA -> capture()
                SOURCE_GALLERY -> pickFile.launch("image/*")
                else -> pickFile.launch("*/*")
            }
            true
        }
        menu.show()
    }

    /** The system file picker straight away (no camera to offer): images only when only images are taken. */
    fun openFilePicker() {
        pickFile.launch(if (isImageAttachment) "image/*" else "*/*")
    }

    private fun capture() {
        val (uri, path) = AttachmentUtils.createFileUriAndPath(
            folderName, AttachmentUtils.formatFileName("IMG") + ".jpg", requireContext(), entityId,
        )
        uri ?: return
        pendingCaptureUri = uri
        pendingCapturePath = path
        takePicture.launch(uri)
    }

    private fun onFilePicked(uri: Uri) {
        val context = requireContext()
        val name = AttachmentUtils.getFileName(context, uri)
        val (copyUri, copyPath) = AttachmentUtils.copyFileFromUri(folderName, name, context, entityId, uri)
        addPicked(copyUri ?: uri, copyPath, name)
    }

    /** A new file is shown at once and handed to the host to crop; the cropped file goes to it for upload ([onCropResult]). */
    private fun addPicked(uri: Uri, path: String?, name: String) {
        val details = AttachmentDetails().apply {
            documentName = name
            fileType = AttachmentUtils.getFileType(name)
            this.uri = uri.toString()
            fileLocalPath = path
        }
        val list = attachments ?: ArrayList<AttachmentDetails>().also { attachments = it }
        list.add(details)
        notifyAttachmentsChanged()
        binding?.pager?.setCurrentItem(list.size - 1, false)
        // cropped first: the hosts take the crop's result under the codes 99-101
        listener?.onSourceUriPicked(uri.toString(), uri, CROP_REQUEST_CODE)
    }

    /** One [AttachmentFragment] per file, given what it shows through its arguments. */
    private inner class PagesAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = attachments?.size ?: 0

        override fun getItemId(position: Int): Long =
            (attachments?.getOrNull(position)?.let { pageKey(it) } ?: position.toString()).hashCode().toLong()

        override fun containsItem(itemId: Long): Boolean =
            attachments?.any { pageKey(it).hashCode().toLong() == itemId } == true

        private fun pageKey(details: AttachmentDetails): List<Any?> =
            listOf(details.documentID, details.uri, details.fileLocalPath, details.isCan_show_in_portal)

        override fun createFragment(position: Int): Fragment {
            val details = attachments?.getOrNull(position)
            val extension = AttachmentUtils.getFileExtension(details?.documentName ?: details?.fileLocalPath)
            return AttachmentFragment().apply {
                attachmentsFragment = this@AttachmentsFragment
                arguments = bundleOf(
                    "file_extnsn" to extension,
                    "file_type_resource_id" to AttachmentUtils.getFileIcon(details?.fileType ?: extension),
                    "docPath" to details?.fileLocalPath,
                    "docId" to details?.documentID,
                    "file_name" to details?.documentName,
                    "uri" to details?.uri,
                    "color" to accentColor,
                    "can_show_in_portal" to (details?.isCan_show_in_portal ?: false),
                    "can_show_in_portal_layout" to (isSalesModule && isDetailsView),
                )
            }
        }
    }

    companion object {
        private const val SOURCE_CAMERA = 0
        private const val SOURCE_GALLERY = 1
        private const val SOURCE_FILES = 2
        private const val CROP_REQUEST_CODE = 99
        private const val KEY_PENDING_CAPTURE_URI = "pending_capture_uri"
        private const val KEY_PENDING_CAPTURE_PATH = "pending_capture_path"
    }
}
