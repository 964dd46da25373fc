/*
 * Shows a bottom sheet that collects two prerequisites for barcode scanning: acceptance of the ML
 * Kit user terms, stored as a boolean in the ServicePrefs shared preferences, and the runtime
 * CAMERA permission. onCreateView resolves the layout's views into a binding. onViewCreated wires
 * the agree, allow, close and terms-title clicks, then lets updatePermissionViews draw both rows
 * from the live preference and permission state. A grant or an agree click runs
 * showPermissionResult, whose completion animation ends by posting barcode_permission_result to
 * the parent fragment manager and dismissing, but only once both prerequisites hold. onDismiss
 * tracks whichever prerequisite is still missing.
 */
package com.zoho.invoice.common.barcodeScan

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.databinding.CameraPermissionBinding

class CameraPermissionFragment : BaseBottomSheetFragment() {

    /**
     * Set to null in onDestroy, so every access goes through ?. and does nothing once it is
     * cleared, for example when a launcher callback or an animation end arrives late.
     */
    var binding: CameraPermissionBinding? = null
    @JvmField var permissionRequested = false

    /** Set once the camera has been asked for; no rationale before that is a first request, not a refusal. */
    private var cameraAsked = false

    /**
     * Reads the live grant on each call instead of caching it, so a change made on the system
     * settings page is seen on the next call.
     */
    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Same file and key that the agree click writes; a missing key reads as false, so the terms
     * count as not accepted until that click.
     */
    fun isGoogleMlTermsAccepted(): Boolean {
        val prefs = requireContext()
            .getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        return prefs.getBoolean("is_google_ml_terms_accepted", false)
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        val cameraGranted = permissions[Manifest.permission.CAMERA] ?: hasCameraPermission()

        permissionRequested = false

        if (cameraGranted) {
            // A grant plays the camera row's completion animation, and showPermissionResult
            // decides at its end whether the sheet can close.
            showPermissionResult(false)
        } else {
            // A denial redraws both rows in non-initial mode, which shows the allow button again.
            updatePermissionViews(false)
        }
    }

    /**
     * Returns from the app details settings page; the result carries no permission data, so
     * updatePermissionViews re-reads the grant to pick up whatever the user changed there.
     */
    @JvmField val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        permissionRequested = false

        updatePermissionViews(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.barcode_permission_layout, container, false)

        // Required children are looked up in layout order; the first missing one fails the inflation
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val allowCameraPermission =
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.allow_camera_permission)
                ?: missingView(R.id.allow_camera_permission)
        // The inflated root is cast to RelativeLayout, and any other root type throws
        // ClassCastException here.
        val root = view as RelativeLayout
        // Looked up only to prove the view exists; the result is discarded because the binding
        // takes no such view.
        ViewBindings.findChildViewById<InsetAwareNestedScrollView>(view, R.id.bottom_sheet_scroll_view)
            ?: missingView(R.id.bottom_sheet_scroll_view)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.camera_permission_action_layout)
            ?: missingView(R.id.camera_permission_action_layout)
        val cameraPermissionGrantedIcon =
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.camera_permission_granted_icon)
                ?: missingView(R.id.camera_permission_granted_icon)
        val cameraPermissionLayout =
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.camera_permission_layout)
                ?: missingView(R.id.camera_permission_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.camera_permission_message)
            ?: missingView(R.id.camera_permission_message)
        ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.camera_permission_title)
            ?: missingView(R.id.camera_permission_title)
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
            ?: missingView(R.id.close)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.terms_action_layout)
            ?: missingView(R.id.terms_action_layout)
        val termsAgree = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.terms_agree)
            ?: missingView(R.id.terms_agree)
        val termsAgreedIcon = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.terms_agreed_icon)
            ?: missingView(R.id.terms_agreed_icon)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.title)
            ?: missingView(R.id.title)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_layout)
            ?: missingView(R.id.title_layout)
        val userTermsLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.user_terms_layout)
            ?: missingView(R.id.user_terms_layout)
        val userTermsMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.user_terms_message)
            ?: missingView(R.id.user_terms_message)
        val userTermsTitle = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.user_terms_title)
            ?: missingView(R.id.user_terms_title)

        // The binding holds ten views: the root plus the nine children the fragment reads later.
        binding = CameraPermissionBinding(
            root,
            allowCameraPermission,
            cameraPermissionGrantedIcon,
            cameraPermissionLayout,
            close,
            termsAgree,
            termsAgreedIcon,
            userTermsLayout,
            userTermsMessage,
            userTermsTitle,
        )
        return root
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // After this, every binding?. access in the launchers, listeners and animation callbacks
        // does nothing.
        binding = null
    }

    /**
     * Runs on every dismissal, including the one after a successful result, so each missing
     * prerequisite is tracked once per close and nothing is tracked when both hold.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            if (!isGoogleMlTermsAccepted()) {
                TrackingUtils.trackEvent("google_terms_not_accepted", "barcode_scan")
            }
            if (!hasCameraPermission()) {
                TrackingUtils.trackEvent("camera_permission_not_provided", "barcode_scan")
            }
        } catch (exception: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(exception, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The terms URL string fills the message's format argument; FROM_HTML_MODE_COMPACT parses
        // its markup, and the LinkMovementMethod set next makes any links in it clickable.
        binding?.userTermsMessage?.text = Html.fromHtml(
            getString(
                R.string.zb_ml_kit_terms_message,
                getString(R.string.zb_google_ml_kit_user_terms),
            ),
            Html.FROM_HTML_MODE_COMPACT,
        )
        binding?.userTermsMessage?.movementMethod = LinkMovementMethod.getInstance()
        val userTermsTitle = getString(R.string.zb_ml_kit_terms_title)
        // The title is followed by two spaces, and an image span covers the second one so the
        // pop-up icon sits one space after the text; for a 10-character title the span covers [11,
        // 12).
        binding?.userTermsTitle?.text = buildSpannedString {
            append(userTermsTitle)
            append("  ")
            // ALIGN_CENTER is available only from API 29 (Q), so older versions fall back to
            // baseline alignment.
            val alignment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DynamicDrawableSpan.ALIGN_CENTER
            } else {
                DynamicDrawableSpan.ALIGN_BASELINE
            }
            setSpan(
                ImageSpan(requireContext(), R.drawable.ic_zb_web_pop_up, alignment),
                userTermsTitle.length + 1,
                userTermsTitle.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        binding?.close?.setOnClickListener {
            this@CameraPermissionFragment.dismiss()
        }

        // Writes the key that isGoogleMlTermsAccepted reads; apply() updates the in-memory
        // preferences at once and writes to disk in the background, so the check at the animation
        // end already sees true.
        binding?.termsAgree?.setOnClickListener {
            requireContext()
                .getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_google_ml_terms_accepted", true)
                .apply()

            showPermissionResult(true)
        }

        binding?.allowCameraPermission?.setOnClickListener {
            // Asked before and no rationale: the camera is denied for good and the system would refuse
            // at once, so the app's settings page opens instead (settingsLauncher re-reads the state).
            if (cameraAsked && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
                return@setOnClickListener
            }
            // Set before the first launch so a later click can tell a permanent denial (asked, and
            // no rationale) from a first request; it is not saved in instance state, so after
            // recreation the next click goes through the system dialog again.
            cameraAsked = true
            permissionRequested = true
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
        // Tapping the title opens the same terms URL string that fills the message, through an
        // ACTION_VIEW intent.
        binding?.userTermsTitle?.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.zb_google_ml_kit_user_terms)),
                ),
            )
        }
        // Only a fresh creation uses initial mode, which hides a whole row whose prerequisite is
        // already met; after recreation both rows stay and only their buttons and ticks are
        // redrawn.
        updatePermissionViews(savedInstanceState == null)
    }

    /**
     * isTermsAgreed picks the terms row (true) or the camera row (false); that row's action button
     * is hidden, and its Lottie view plays the completion animation with a listener that runs the
     * final check.
     */
    fun showPermissionResult(isTermsAgreed: Boolean) {
        var lottieAnimationView: LottieAnimationView? = null

        if (isTermsAgreed) {
            binding?.termsAgree?.visibility = View.GONE
            lottieAnimationView = binding?.termsAgreedIcon
        } else {
            binding?.allowCameraPermission?.visibility = View.GONE
            lottieAnimationView = binding?.cameraPermissionGrantedIcon
        }

        lottieAnimationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                return
            }

            // Rechecks both prerequisites instead of relying on the row that just finished; for
            // example, agreeing to the terms while the camera is still denied falls to
            // updatePermissionViews, which shows the tick on the terms row and keeps the allow
            // button.
            override fun onAnimationEnd(animation: Animator) {
                if (isGoogleMlTermsAccepted() && hasCameraPermission()) {
                    // This is the only place the sheet sets a fragment result, so the bundle it
                    // sends always carries true.
                    parentFragmentManager.setFragmentResult(
                        "barcode_permission_result",
                        bundleOf("is_barcode_permission_provided" to true),
                    )
                    dismiss()
                } else {
                    updatePermissionViews(false)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                return
            }

            override fun onAnimationRepeat(animation: Animator) {
                return
            }
        })

        // Made visible before the animation starts, because an earlier updatePermissionViews may
        // have left the view GONE.
        lottieAnimationView?.visibility = View.VISIBLE
        lottieAnimationView?.setAnimation(R.raw.completed_animation)
        lottieAnimationView?.playAnimation()
    }

    /**
     * With initialUpdate true, each row is shown or hidden as a whole. With false, both rows stay
     * and each row's action button is swapped for the static tick drawable when its prerequisite
     * holds, or shown again when it does not.
     */
    fun updatePermissionViews(initialUpdate: Boolean) {
        if (initialUpdate) {
            binding?.userTermsLayout?.visibility = if (isGoogleMlTermsAccepted()) View.GONE else View.VISIBLE
            binding?.cameraPermissionLayout?.visibility = if (hasCameraPermission()) View.GONE else View.VISIBLE
            return
        }

        if (isGoogleMlTermsAccepted()) {
            binding?.termsAgree?.visibility = View.GONE
            binding?.termsAgreedIcon?.visibility = View.VISIBLE
            binding?.termsAgreedIcon?.setImageResource(R.drawable.ic_zb_onboarding_tick)
        } else {
            binding?.termsAgree?.visibility = View.VISIBLE
            binding?.termsAgreedIcon?.visibility = View.GONE
        }

        if (hasCameraPermission()) {
            binding?.allowCameraPermission?.visibility = View.GONE
            binding?.cameraPermissionGrantedIcon?.visibility = View.VISIBLE
            binding?.cameraPermissionGrantedIcon?.setImageResource(R.drawable.ic_zb_onboarding_tick)
        } else {
            binding?.allowCameraPermission?.visibility = View.VISIBLE
            binding?.cameraPermissionGrantedIcon?.visibility = View.GONE
        }
    }
}
