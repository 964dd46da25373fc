/*
 * Shows one attachment inside a parent AttachmentsFragment. onCreate reads the file name, URL,
 * local path, URI, type icon, tint colour and portal flags from the arguments Bundle. onCreateView
 * builds the binding, shows either a download-only or a preview button, and then either starts an
 * image load or shows a file-type icon. Image loads report to loadCallback, which replaces the
 * spinner with the image or an error text. Image and button clicks go to the parent, so the
 * fragment must be a child of AttachmentsFragment.
 */
package attachment

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Callback
import com.zoho.erp.retail.R
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.loadImage
import com.zoho.invoice.modules.transactions.common.create.ToggleCheckedChangeListener

import app.databinding.AttachmentBinding

import app.documents.AttachmentsFragment

class AttachmentFragment: Fragment() {

    /**
     * Set in onCreateView and null before it, which is why every use goes through a safe call.
     */
    private var binding: AttachmentBinding? = null
    var url: String? = null
    private var fileExtension: String? = null
    private var fileName: String? = null
    var docPath: String? = null
    var docId : String? = null
    var fileUri: Uri? = null
    /**
     * These five view fields hold the same views as the binding, so loadCallback and the fallback
     * branches can reach them directly.
     */
    private var progressBar: ProgressBar? = null
    private var image: ImageView? = null
    private var errorInfo: TextView? = null
    private var fileTypeIcon: ImageView? = null
    private var documentLayout: LinearLayout? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: FragmentActivity
    /**
     * Stays 0 when the argument is absent, so it then never equals the image drawable checked in
     * onCreateView.
     */
    private var fileTypeResId: Int = 0
    /**
     * Gives the checkbox its initial state and is passed to the parent on retry; nothing here
     * updates it when the box is toggled.
     */
    private var canShowInPortal: Boolean = false
    private var canShowInPortalLayout : Boolean = false
    private var colorResId: Int = R.color.black_semi_transparent

    /**
     * Supplies the checkbox accent colour; when it is null the tint falls back to zf_black_1.
     */
    var attachmentsFragment: AttachmentsFragment? = null

    var onPortalChanged: ((attachmentId: String, checked: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws IllegalStateException if the fragment is not attached.
        mActivity = requireActivity()
        fileExtension = arguments?.getString("file_extnsn")
        fileTypeResId = arguments?.getInt("file_type_resource_id") ?: 0
        url = arguments?.getString("url")
        docPath = arguments?.getString("docPath")
        docId = arguments?.getString("docId")
        fileName = arguments?.getString("file_name")
        // Parsed only when the "uri" key is present; otherwise fileUri stays null.
        fileUri = arguments?.getString("uri")?.let { Uri.parse(it) }
        // The default covers a missing key, and the elvis covers a null arguments Bundle; either
        // way the tint is black_semi_transparent.
        colorResId = arguments?.getInt("color", R.color.black_semi_transparent) ?: R.color.black_semi_transparent
        canShowInPortal = arguments?.getBoolean("can_show_in_portal") ?: false
        canShowInPortalLayout = arguments?.getBoolean("can_show_in_portal_layout") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val view = inflater.inflate(R.layout.attachment, container, false)
        // Reports a view that the attachment layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup throws through missingView when its ID is absent, so the binding is never
        // built with a null view.
        val attachmentViewLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.attachment_view_layout)
            ?: missingView(R.id.attachment_view_layout)
        val docName = ViewBindings.findChildViewById<TextView>(view, R.id.doc_name)
            ?: missingView(R.id.doc_name)
        val documentLayoutView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.document_layout)
            ?: missingView(R.id.document_layout)
        val downloadButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.download_button)
            ?: missingView(R.id.download_button)
        val errorInfoView = ViewBindings.findChildViewById<TextView>(view, R.id.error_info)
            ?: missingView(R.id.error_info)
        val fileTypeIconView = ViewBindings.findChildViewById<ImageView>(view, R.id.file_type_icon)
            ?: missingView(R.id.file_type_icon)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: missingView(R.id.image)
        val portalDisplayCheckbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.portal_display_checkbox)
            ?: missingView(R.id.portal_display_checkbox)
        val previewButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.preview_button)
            ?: missingView(R.id.preview_button)
        val progressBarView = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: missingView(R.id.progressBar)
        // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
        binding = AttachmentBinding(
            view as LinearLayout, attachmentViewLayout, docName, documentLayoutView, downloadButton,
            errorInfoView, fileTypeIconView, imageView, portalDisplayCheckbox, previewButton, progressBarView
        )
        image = imageView
        progressBar = progressBarView
        errorInfo = errorInfoView
        fileTypeIcon = fileTypeIconView
        documentLayout = documentLayoutView
        image?.setOnClickListener(imageClickListener)
        binding?.previewButton?.setOnClickListener(downloadClickListener)
        // The unchecked cast fails at runtime if the parent is not an AttachmentsFragment.
        binding?.downloadButton?.setOnClickListener((parentFragment as AttachmentsFragment).portalClickListener)
        // Exactly one of the two buttons is shown. Its text and a 4-pixel outline take colorResId,
        // and the outline is applied only when its background is a GradientDrawable.
        if(AttachmentUtils.isDownloadOnlyFile(fileExtension)){
            binding?.downloadButton?.visibility = View.VISIBLE
            binding?.previewButton?.visibility = View.GONE
            binding?.downloadButton?.setTextColor(ContextCompat.getColor(mActivity, colorResId))
            (binding?.downloadButton?.background as? GradientDrawable)?.setStroke(4, ContextCompat.getColor(mActivity, colorResId))
        }else{
            binding?.downloadButton?.visibility = View.GONE
            binding?.previewButton?.visibility = View.VISIBLE
            binding?.previewButton?.setTextColor(ContextCompat.getColor(mActivity, colorResId))
            (binding?.previewButton?.background as? GradientDrawable)?.setStroke(4, ContextCompat.getColor(mActivity, colorResId))
        }
        binding?.docName?.text = fileName
        // The branches run in order: remote URL, then no local path (icon), then local image
        // (loaded from fileUri), then any other local file (icon). For example, an empty url with
        // docPath "report.pdf" reaches the last branch, provided isImageFile rejects that path.
        if (!TextUtils.isEmpty(url)) {
            if (url!!.startsWith("https://", false) && fileTypeResId == R.drawable.ic_file_type_image) {
                image?.let {
                    loadImage(it, 0, url!!, placeHolder = null, error = null, size = 0, network = NetworkPolicy.OFFLINE, context = mActivity, callback = loadCallback)
                }
            } else if (AttachmentUtils.isImageFile(url)) {
                image?.let {
                    loadImage(it, 3, url!!, placeHolder = null, error = null, size = 0, network = NetworkPolicy.OFFLINE, context = null, callback = loadCallback)
                }
            }
        } else if (TextUtils.isEmpty(docPath)) {
            // No load callback runs in this branch, so the spinner is hidden here.
            fileTypeIcon!!.setImageResource(fileTypeResId)
            documentLayout!!.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        } else if (AttachmentUtils.isImageFile(docPath)) {
            image?.let {
                loadImage(it, 2, fileUri.toString(), placeHolder = null, error = null, size = 0, network = null, context = null, callback = loadCallback)
            }
        } else {
            fileTypeIcon!!.setImageResource(fileTypeResId)
            documentLayout!!.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
        // When the layout flag is false, the checkbox keeps the state it had after inflation.
        if(canShowInPortalLayout) {
            binding?.portalDisplayCheckbox?.visibility = if (canShowInPortalLayout) View.VISIBLE else View.GONE
            binding?.portalDisplayCheckbox?.isChecked = canShowInPortal
            // The listener is attached after isChecked is set, so the initial value does not
            // trigger it.
            binding?.portalDisplayCheckbox?.setOnCheckedChangeListener(ToggleCheckedChangeListener(this, 1))
            binding?.portalDisplayCheckbox?.apply {
                // A ColorStateList uses the first state set that matches. A checked box gets the
                // accent colour, and any other box matches the negated state and turns gray.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                )

                val colors = intArrayOf(
                    ContextCompat.getColor(requireContext(), attachmentsFragment?.accentColor ?: R.color.zf_black_1),
                    ContextCompat.getColor(requireContext(), R.color.gray),
                )
                buttonTintList = ColorStateList(states, colors)
            }
        }
        return binding?.root
    }



    /**
     * Passes canShowInPortal as it was read from the arguments, not the checkbox's current state.
     */
    private val downloadClickListener = View.OnClickListener {

        (parentFragment as AttachmentsFragment).onRetryDownloadImage(url, docId, canShowInPortal)

    }

    /**
     * Shared by all three loadImage calls. Each outcome hides the spinner and shows either the
     * image container or the error text.
     */
    private val loadCallback = object : Callback {
        override fun onSuccess() {
            this@AttachmentFragment.progressBar?.visibility = View.GONE
            this@AttachmentFragment.errorInfo?.visibility = View.GONE
            this@AttachmentFragment.binding?.attachmentViewLayout?.visibility = View.VISIBLE
            this@AttachmentFragment.image?.visibility = View.VISIBLE
        }

        override fun onError(e: Exception) {
            this@AttachmentFragment.progressBar?.visibility = View.GONE
            this@AttachmentFragment.errorInfo?.visibility = View.VISIBLE
            this@AttachmentFragment.binding?.attachmentViewLayout?.visibility = View.GONE
            this@AttachmentFragment.image?.visibility = View.GONE
            // If the fragment has no activity, getString is skipped and the text is set to null.
            this@AttachmentFragment.errorInfo?.text = activity?.getString(R.string.zohoinvoice_android_common_networkError_serverconnect)
        }
    }

    /**
     * Passes only the remote url. For an attachment that has just a local path, this can be null.
     */
    private val imageClickListener = View.OnClickListener {

        (parentFragment as AttachmentsFragment).onAttachmentImageClick(url)

    }
}
