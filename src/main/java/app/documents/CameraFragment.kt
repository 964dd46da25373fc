/*
 * Shows a scanner camera preview inside a fragment and turns each captured image into a saved JPEG
 * attachment on the hosting camera activity. onCreateView binds the layout by hand. onViewCreated
 * builds the camera view, registers this fragment as its frame, capture, auto-frame and flash
 * callback, and adds it to the container, and the lifecycle callbacks forward to that view. A
 * capture runs onCaptureStarted, which turns loading on, then onImageCaptured, which writes the
 * bitmap to a file, appends it to cameraActivity.attachments and refreshes the list. All of this
 * is skipped while cameraActivity is null, so it must be assigned before captures arrive for them
 * to be stored.
 */
package app.documents

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.views.insets.InsetAwareToolbar
import com.zoho.scanner.ZCameraViewManager
import databinding.CameraScreenBinding
import databinding.CustomToolbarBinding
import callbacks.AutoFrameListener
import callbacks.CameraRawImageCallback
import callbacks.ImageCaptureCallback
import imaging.CapturedImage

class CameraFragment : Fragment(), View.OnClickListener, CameraRawImageCallback,
    ImageCaptureCallback,
    AutoFrameListener {

    /**
     * Assigned in onActivityCreated; onPreviewFrame and onCaptureFinished read it, so reaching
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Stays null until onCreateView finds every required view.
     */
    var binding: CameraScreenBinding? = null
    /**
     * Created in onViewCreated; while it is null, the lifecycle forwards and the flash toggle do
     * nothing.
     */
    var cameraView: ZCameraViewManager? = null
    /**
     * Host activity that receives attachments, loading state and touch events; every use is
     * null-safe, so a null value silently drops that work.
     */
    var cameraActivity: ZFCameraViewManagerActivity? = null
    /**
     * Starts off and is flipped on each flashlight tap, with the icon following the new value.
     */
    var flashEnabled = false

    /**
     * Lazy, so binding is read only once, on first access; the first access is in onViewCreated,
     * after onCreateView has set binding, and a null read at that point would stay cached.
     */
    val toolbarBinding by lazy {
        binding?.customToolbar
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.zf_camera_screen_fragment, container, false)
        // Binds the required views; the id of the first missing one is reported
        var missingId = R.id.camera_initialize_view
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.camera_initialize_view) != null) {
            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            val rootLayout = view as FrameLayout
            missingId = R.id.camera_view_container
            val cameraViewContainer =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.camera_view_container)
            if (cameraViewContainer != null) {
                missingId = R.id.custom_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.custom_toolbar)
                if (toolbarView != null) {
                    // Views inside the toolbar are tracked separately so the error names the
                    // missing child of the toolbar and resolves it through the toolbar's
                    // resources.
                    var missingToolbarId = R.id.close_camera_screen
                    val closeButton =
                        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.close_camera_screen)
                    if (closeButton != null) {
                        missingToolbarId = R.id.edge_detection_button
                        // The edge detection button is only checked for presence; it is not kept
                        // in the binding.
                        if (ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, R.id.edge_detection_button)
                            != null
                        ) {
                            missingToolbarId = R.id.flashlight_button
                            val flashlightButton =
                                ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.flashlight_button)
                            if (flashlightButton != null) {
                                missingToolbarId = R.id.tool_bar
                                if (ViewBindings.findChildViewById<InsetAwareToolbar>(toolbarView, R.id.tool_bar)
                                    != null
                                ) {
                                    // The toolbar root must be an AppBarLayout, because
                                    // CustomToolbarBinding takes it as its root.
                                    val toolbarLayout = toolbarView as AppBarLayout
                                    val customToolbar =
                                        CustomToolbarBinding(toolbarLayout, closeButton, flashlightButton)
                                    // Reached only when every checked view exists; every other
                                    // path ends in one of the two throws below.
                                    binding = CameraScreenBinding(rootLayout, cameraViewContainer, customToolbar)
                                    return rootLayout
                                }
                            }
                        }
                    }
                    val resourceName = toolbarView.resources.getResourceName(missingToolbarId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, when the container is absent, missingId still holds camera_view_container,
        // so the message names that resource.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Makes the camera view fill its RelativeLayout container.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        cameraView = ZCameraViewManager(requireContext())

        cameraView?.apply {
            // edgeDetection and maxNumSegmentsInDoc are assigned before init() is called; the
            // remaining setters run after it.
            edgeDetection = false
            maxNumSegmentsInDoc = 10
            init()

            setLayoutParams(layoutParams)
            setBackgroundColor(Color.BLACK)
            setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
            // Inside apply, this refers to cameraView, so the fragment has to be named with the
            // label.
            setCameraRawImageCallBack(this@CameraFragment)
            setImageCaptureCallback(this@CameraFragment)
            setAutoFrameListener(this@CameraFragment)
            setCameraMode(1)
            setAutoCapture(false)
            setCaptionLayoutVisible(false)
            setFlashListener(this@CameraFragment)
            // binding is already set at this point, since onCreateView returned normally.
            binding?.cameraViewContainer?.addView(cameraView)
            // Each event is forwarded to the host activity, and performClick is called for
            // accessibility; returning true consumes the event, so the camera view's own
            // onTouchEvent does not receive it.
            cameraView?.setOnTouchListener { v, event ->
                cameraActivity?.onTouchEvent(event)
                v.performClick()
                true
            }
            // savedInstanceState is null on the first creation.
            restoreState(savedInstanceState)
        }

        toolbarBinding?.apply {
            closeButton.setOnClickListener(this@CameraFragment)
            flashlightButton.setOnClickListener(this@CameraFragment)
            // The flashlight button is hidden when the device reports no flash, and also when the
            // context is null.
            flashlightButton.visibility =
                if (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.flashlight_button -> {
                flashEnabled = !flashEnabled
                // Only changes the flash state when cameraView exists, while the icon is updated
                // either way.
                cameraView?.setFlashEnable(flashEnabled)
                if (flashEnabled) {
                    toolbarBinding?.flashlightButton?.setImageResource(R.drawable.zf_ic_flashlight_on)
                } else {
                    toolbarBinding?.flashlightButton?.setImageResource(R.drawable.zf_ic_flashlight_off)
                }
            }
            R.id.close_camera_screen -> {
                // Closes the whole host activity rather than just this fragment.
                cameraActivity?.finish()
            }
        }
    }

    /**
     * Each lifecycle callback calls super first and then forwards the same event to the camera
     * view.
     */
    override fun onPause() {
        super.onPause()
        cameraView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        cameraView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        cameraView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        cameraView?.onStop()
    }

    override fun onPreviewFrame(capturedImage: CapturedImage) {
        if (cameraActivity == null) {
            return
        }
        mActivity.runOnUiThread {
            val bitmap = capturedImage.bitmap
        }
    }

    override fun onImageCaptured(capturedImage: CapturedImage) {
        val cameraActivity = this.cameraActivity ?: return
        val bitmap = capturedImage.bitmap ?: return

        // The try block yields either the saved file's uri and path, or a pair of nulls when any
        // step throws, in which case loading is turned off and nothing is added.
        val (fileUri, path) = try {
            // The file gets a name prefix built from "Attachments" and a .jpg extension.
            val fileName = AttachmentUtils.getFileNamePrefix("Attachments") + ".jpg"
            val (fileUri, filePath) = AttachmentUtils.createAttachmentFile(
                cameraActivity.storageDir, fileName, cameraActivity
            )
            // The value is read from the "UserPrefs" preferences, falls back to 30 when unset, and
            // is passed to saveBitmap.
            val imageResolution = cameraActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getInt("image_resolution", 30)
            AttachmentUtils.saveBitmap(cameraActivity, bitmap, fileUri, imageResolution)
            Pair(fileUri, filePath)
        } catch (e: Exception) {
            cameraActivity.setLoading(false)
            Pair(null, null)
        }

        if (fileUri != null) {
            val details = AttachmentDetails()
            details.fileLocalPath = path
            details.uri = fileUri.toString()
            details.fileType = AttachmentUtils.getFileType(details.fileLocalPath)
            details.documentName = AttachmentUtils.getDocumentName(cameraActivity, fileUri)
            // Appends to the end, so the new attachment's position is the list's last index.
            cameraActivity.attachments.add(details)
            cameraActivity.setLoading(false)
            // Loading is cleared before the refresh so the refreshed list is shown without the
            // loading state.
            cameraActivity.refreshAttachments()
        }
        // Runs after both success and failure; the captured bitmap must not be used after this.
        bitmap.recycle()
    }

    override fun onCaptureStarted() {
        // Loading stays on until onImageCaptured stores a file or fails to save one.
        cameraActivity?.setLoading(true)
    }

    override fun onCaptureFinished() {
        mActivity.runOnUiThread {
        }
    }
}
