/*
 * Shows a printer failure as a bottom sheet: it inflates and binds the layout, reads the failure
 * passed in the arguments, then fills the message, the retry label and an icon matching the
 * failure type. The retry button's clicks go to FailureActionClickListener. The connect tasks call
 * setLoading(false) to swap the spinner back for the content when an attempt ends. Closing goes
 * through dismissWithCallback, which the dismiss tasks and the all-permissions-granted callback
 * use, so any dismissCallback set by the caller is told after dismiss() is requested. The binding
 * only exists between onCreateView and onDestroyView, so every later view update is a no-op once
 * the view is gone.
 */
package ui.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.BundleExtractors
import databinding.PrinterFailureBottomSheetLayoutBinding
import kotlinx.coroutines.launch
import permission.BluetoothPermissionHandler
import repo.bluetooth.failures.BluetoothFailure.BluetoothDeviceNotConnectedFailure
import repo.bluetooth.failures.BluetoothFailure.BluetoothDeviceNotFoundFailure
import repo.bluetooth.failures.BluetoothFailure.BluetoothIsTurnedOffFailure
import repo.bluetooth.failures.BluetoothFailure.LocationIsTurnedOffFailure
import repo.bluetooth.failures.Failure
import repo.bluetooth.failures.PermissionFailure
import repo.bluetooth.failures.PermissionFailure.BluetoothPermissionFailure
import repo.bluetooth.failures.PermissionFailure.LocationPermissionFailure
import repo.bluetooth.failures.PermissionFailure.USBPermissionFailure
import repo.bluetooth.failures.SocketFailure.SocketConnectionFailure
import repo.usb.failures.USBFailure.DeviceNotFoundFailure
import repo.usb.failures.USBFailure.NoDeviceSelectedFailure
import repo.usb.failures.USBFailure.USBConnectionFailure
import repo.usb.failures.USBFailure.USBNotConnectedFailure
import dorneLio.repo.failures.DorneLioFailure

/**
 * Bottom sheet dialog fragment for displaying printer connection failures and handling retry actions.
 *
 * Shows a failure-specific icon (Bluetooth, USB, location or WiFi printer), the error message of the
 * failure and a retry button labelled with the failure's call to action. Failures without their own
 * texts fall back to the default message and CTA passed in the arguments.
 *
 * While loading, the content is hidden and a spinner is shown.
 */
class PrinterFailureBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Set only when all six required child views are found, and cleared in onDestroyView, so every
     * access uses a safe call.
     */
    var binding: PrinterFailureBottomSheetLayoutBinding? = null
    /**
     * Filled in onViewCreated and used only to choose the icon. It stays null when there are no
     * arguments or when the stored value is not a Failure.
     */
    var failure: Failure? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionHandler: BluetoothPermissionHandler
    /**
     * Run after dismiss() in dismissWithCallback; while it is null, dismissing notifies nobody.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment returns the root itself.
        val view = inflater.inflate(R.layout.printer_failure_bottom_sheet_layout, container, false)
        // Looks up every required child view; the first missing one is reported by its ID
        var missingId = R.id.contentContainer
        // missingId is moved to the next ID before each lookup, so falling through leaves the
        // first absent view's ID in it.
        val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.contentContainer)
        if (contentContainer != null) {
            missingId = R.id.errorMessageText
            val errorMessageText =
                ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.errorMessageText)
            if (errorMessageText != null) {
                // For example, if contentContainer and errorMessageText exist but errorTitleText
                // does not, the code falls through with missingId equal to R.id.errorTitleText.
                missingId = R.id.errorTitleText
                // The title view only has to be present; it is not stored in the binding.
                if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.errorTitleText) != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    if (icon != null) {
                        missingId = R.id.loaderContainer
                        val loaderContainer = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loaderContainer)
                        if (loaderContainer != null) {
                            missingId = R.id.retryButton
                            val retryButton =
                                ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.retryButton)
                            if (retryButton != null) {
                                // The layout root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                val root = view as RelativeLayout
                                binding = PrinterFailureBottomSheetLayoutBinding(
                                    root,
                                    contentContainer,
                                    errorMessageText,
                                    icon,
                                    loaderContainer,
                                    retryButton
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed makes later setLoading or text updates
        // do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 33 and above the extraction goes through BundleExtractors. Below that, a safe
        // cast of the "permission_type" value yields null for anything that is not a Failure.
        failure = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                BundleExtractors.getPermissionTypeFromBundle(it)
            } else {
                it.getSerializable("permission_type") as? Failure
            } as Failure?
        }
        (dialog as? BottomSheetDialog)?.setOnDismissListener(PrinterFailureDismissListener(this))

        // The handler is created on each onViewCreated. When all permissions are granted, the
        // sheet closes through dismissWithCallback, launched in the fragment's lifecycleScope. A
        // denial shows a long toast with the type's message and leaves the sheet open.
        permissionHandler =
            BluetoothPermissionHandler(
                requireContext(),
                this,
                object : BluetoothPermissionHandler.PermissionCallback {
                    override fun onAllPermissionsGranted() {
                        lifecycleScope.launch {
                            dismissWithCallback()
                        }
                    }

                    override fun onPermissionDenied(type: BluetoothPermissionHandler.PermissionType) {
                        Toast.makeText(
                            requireContext(),
                            getString(type.deniedMessageResId),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            )

        // The texts are read from the "permission_type" argument again, separately from the
        // failure field. Bluetooth failures expose properties and the USB device failures expose
        // getters. Any other value, such as a location failure or a missing argument, takes the
        // defaults. A missing or blank "default_cta" becomes the common OK string, and a missing
        // or blank "default_error_message" becomes the check-device message.
        val (actionCTA, errorText) = when (val failure = arguments?.getSerializable("permission_type")) {
            is BluetoothIsTurnedOffFailure -> failure.actionCTA to failure.errorMessage
            is BluetoothPermissionFailure -> failure.actionCTA to failure.errorMessage
            is BluetoothDeviceNotConnectedFailure -> failure.actionCTA to failure.errorMessage
            is BluetoothDeviceNotFoundFailure -> failure.actionCTA to failure.errorMessage

            is USBNotConnectedFailure -> failure.getActionCTA() to failure.getErrorMessage()
            is USBConnectionFailure -> failure.getActionCTA() to failure.getErrorMessage()
            is NoDeviceSelectedFailure -> failure.getActionCTA() to failure.getErrorMessage()
            is DeviceNotFoundFailure -> failure.getActionCTA() to failure.getErrorMessage()
            is USBPermissionFailure -> failure.actionCTA to failure.errorMessage

            is SocketConnectionFailure -> failure.actionCTA to failure.errorMessage
            else -> {
                ((arguments?.getString("default_cta")
                    ?: "").ifBlank { getString(R.string.zohoinvoice_android_common_ok) }) to
                        ((arguments?.getString("default_error_message") ?: "")
                            .ifBlank { getString(R.string.check_device_available) })
            }
        }

        // Skipped entirely when the binding is null.
        binding?.run {
            errorMessageText.text = errorText
            retryButton.text = actionCTA
        }

        // The icon follows the failure field, not the argument read above. A null or unmatched
        // failure gets the same Bluetooth icon as the first branch.
        when (failure) {
            is PermissionFailure.BluetoothPermissionFailure,
            is BluetoothIsTurnedOffFailure,
            is BluetoothDeviceNotFoundFailure,
            is BluetoothDeviceNotConnectedFailure -> {
                binding?.icon?.setImageResource(R.drawable.ic_zb_bluetooth)
            }

            is USBNotConnectedFailure,
            is USBConnectionFailure,
            is NoDeviceSelectedFailure,
            is DeviceNotFoundFailure,
            is PermissionFailure.USBPermissionFailure -> {
                binding?.icon?.setImageResource(R.drawable.ic_zb_usb)

            }

            is LocationPermissionFailure,
            is LocationIsTurnedOffFailure -> {
                binding?.icon?.setImageResource(R.drawable.location)
            }

            is DorneLioFailure -> {
                binding?.icon?.setImageResource(R.drawable.ic_zb_printer)
            }

            else -> {
                binding?.icon?.setImageResource(R.drawable.ic_zb_bluetooth)
            }
        }

        // The listener is given this fragment.
        binding?.retryButton?.setOnClickListener(FailureActionClickListener(this))
    }


    /**
     * Loading hides the content with INVISIBLE, which keeps its space in the layout, and shows the
     * spinner. Clearing it restores the content and removes the spinner with GONE. Both do nothing
     * without a binding.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.contentContainer?.visibility = View.INVISIBLE
            binding?.loaderContainer?.visibility = View.VISIBLE
        } else {
            binding?.contentContainer?.visibility = View.VISIBLE
            binding?.loaderContainer?.visibility = View.GONE
        }
    }

    /**
     * dismiss() is requested first and the caller's callback runs after it. A null dismissCallback
     * is skipped.
     */
    fun dismissWithCallback() {
        dismiss()
        dismissCallback?.invoke()
    }
}
