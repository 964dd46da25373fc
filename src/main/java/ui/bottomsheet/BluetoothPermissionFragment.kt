/*
 * Shows a bottom sheet with four requirement rows: Bluetooth permission, Bluetooth connect
 * permission, location permission and location services. Each row shows either a tick or an allow
 * button. updatePermissionViews re-reads all four states when the view is created, on every
 * resume, and whenever the permission handler reports a change. When all four hold, it reports to
 * the host's PermissionResultListener instead of touching the rows. A denied request also goes to
 * that listener, and an alert shows the denied type's message.
 */
package ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.provider.Settings
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.bluetooth.BluetoothPermissionRequest
import checkout.ui.CheckoutActionListener
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import databinding.BluetoothPermissionFragmentBinding
import app.databinding.DetailsToolbarBinding
import app.listeners.ActionClickListener2
import permission.BluetoothPermissionHandler

class BluetoothPermissionFragment : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView, which either builds it from every required child view or throws.
     * The safe calls below only skip work while it is still null.
     */
    var binding: BluetoothPermissionFragmentBinding? = null
    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissionHandler: BluetoothPermissionHandler
    var listener: PermissionResultListener? = null

    interface PermissionResultListener {
        fun onAllPermissionsGranted()
        fun onPermissionDenied()
    }

    /**
     * The listener is only set when the host context implements PermissionResultListener.
     * Otherwise it stays null and every listener?. call in this class is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PermissionResultListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bluetooth_permission_fragment_layout, container, false)
        // Each required child view is looked up in turn; the first missing one is reported by its ID
        var missingId = R.id.bluetooth_connect_permissions_layout
        // A null lookup makes return@bind yield null for the whole run block, and the elvis then
        // throws with the ID held in missingId at that moment. For example, if bluetooth_tick_icon
        // is absent, the first three lookups pass and the message names bluetooth_tick_icon.
        binding = run bind@{
            val btConnectPermissionsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.bluetooth_permission_tick_icon
            val btPermissionTickIcon =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.bluetooth_permissions_layout
            val btPermissionsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.bluetooth_tick_icon
            val btTickIcon =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.bt_connect_permission_allow_btn
            val btConnectPermissionAllowBtn =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: return@bind null
            missingId = R.id.bt_permission_allow_btn
            val btPermissionAllowBtn =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: return@bind null
            missingId = R.id.location_permission_allow_btn
            val locationPermissionAllowBtn =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: return@bind null
            missingId = R.id.location_permission_tick_icon
            val locationPermissionTickIcon =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.location_permissions_layout
            val locationPermissionsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.location_services_allow_btn
            val locationServicesAllowBtn =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: return@bind null
            missingId = R.id.location_services_layout
            val locationServicesLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.location_services_tick_icon
            val locationServicesTickIcon =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.permission_layout
            // The found view is not kept, but a missing permission_layout still fails the bind.
            ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.print_toolbar
            val printToolbar =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            // The toolbar view gets its own binding, passed as the last constructor argument.
            val toolbarBinding = DetailsToolbarBinding.bind(printToolbar)
            // Throws ClassCastException if the layout's root is not an InsetAwareLinearLayout.
            val root = view as InsetAwareLinearLayout
            BluetoothPermissionFragmentBinding(
                root,
                btConnectPermissionsLayout,
                btPermissionTickIcon,
                btPermissionsLayout,
                btTickIcon,
                btConnectPermissionAllowBtn,
                btPermissionAllowBtn,
                locationPermissionAllowBtn,
                locationPermissionTickIcon,
                locationPermissionsLayout,
                locationServicesAllowBtn,
                locationServicesLayout,
                locationServicesTickIcon,
                toolbarBinding
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on resume makes changes made in other screens show once the user returns,
        // such as the location settings opened below.
        updatePermissionViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler needs this fragment and the context, so it can only be built once the
        // fragment is attached. Its callback drives both redraws and denial handling.
        permissionHandler =
            BluetoothPermissionHandler(requireContext(), this, object : BluetoothPermissionHandler.Callback {
                override fun onPermissionStateChanged() {
                    updatePermissionViews()
                }

                override fun onPermissionRequestDenied(permissionType: BluetoothPermissionHandler.PermissionType) {
                    // The host is told first, so it hears of the denial even if the dialog below
                    // cannot be shown.
                    listener?.onPermissionDenied()

                    val activity = mActivity
                    val message = getString(permissionType.deniedMessageResId)
                    val dialog = AlertDialog.Builder(activity).setMessage(message).create()

                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }
                    // If the window token is no longer valid, show throws BadTokenException. It is
                    // caught, and in that case no dialog appears.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                }
            })


        // The toolbar comes from the nested toolbar binding. It is made visible here with a back
        // icon, a title and the sheet's background colour.
        binding?.toolbarBinding?.toolbar?.let { toolbar ->
            toolbar.navigationIcon =
                ContextCompat.getDrawable(mActivity, R.drawable.zr_back_button_with_padding)
            toolbar.setNavigationOnClickListener(ActionClickListener2(this, 16))
            toolbar.visibility = View.VISIBLE
            toolbar.title = getString(R.string.thermal_printer_connect_bluetooth_printer)
            toolbar.setBackgroundColor(mActivity.getColor(R.color.zb_bg_color))
        }

        binding?.btPermissionAllowBtn?.setOnClickListener(
            BluetoothPermissionClickListener(
                this
            )
        )
        binding?.btConnectPermissionAllowBtn?.setOnClickListener(
            CheckoutActionListener(this, 19)
        )
        binding?.locationPermissionAllowBtn?.setOnClickListener(
            LocationPermissionClickListener(this)
        )
        // Location services are turned on in the system's location settings.
        binding?.locationServicesAllowBtn?.setOnClickListener {
            mActivity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        // Sets the rows for the initial state. onResume runs the same check again right after.
        updatePermissionViews()
    }

    fun updatePermissionViews() {

        // True only when location services are on and location permission is granted, so either
        // one being off blocks the all-granted path.
        val isLocationServiceEnabled =
            BluetoothPermissionRequest.isLocationServiceEnabled(mActivity) &&
                    BluetoothPermissionRequest.hasLocationPermission(mActivity)

        // All four conditions must hold. In that case the host is notified and no row visibility
        // is changed.
        if (BluetoothPermissionRequest.hasBluetoothConnectPermission(mActivity) &&
            BluetoothPermissionRequest.hasBluetoothPermission(mActivity) &&
            isLocationServiceEnabled
        ) {
            listener?.onAllPermissionsGranted()
        } else {
            // Each row is set on its own. For example, with both Bluetooth permissions and
            // location permission granted but services off, three ticks show and only the location
            // services row keeps its allow button.
            if (!BluetoothPermissionRequest.hasBluetoothPermission(mActivity)) {
                binding?.btPermissionsLayout?.visibility = View.VISIBLE
                binding?.btPermissionAllowBtn?.visibility = View.VISIBLE
            } else {
                binding?.btPermissionTickIcon?.visibility = View.VISIBLE
                binding?.btPermissionAllowBtn?.visibility = View.GONE
            }
            if (!BluetoothPermissionRequest.hasBluetoothConnectPermission(mActivity)) {
                binding?.btConnectPermissionsLayout?.visibility = View.VISIBLE
                binding?.btConnectPermissionAllowBtn?.visibility = View.VISIBLE
            } else {
                binding?.btTickIcon?.visibility = View.VISIBLE
                binding?.btConnectPermissionAllowBtn?.visibility = View.GONE
            }
            if (!BluetoothPermissionRequest.hasLocationPermission(mActivity)) {
                binding?.locationPermissionsLayout?.visibility = View.VISIBLE
                binding?.locationPermissionAllowBtn?.visibility = View.VISIBLE
            } else {
                binding?.locationPermissionTickIcon?.visibility = View.VISIBLE
                binding?.locationPermissionAllowBtn?.visibility = View.GONE
            }
            if (!BluetoothPermissionRequest.isLocationServiceEnabled(mActivity)) {
                binding?.locationServicesLayout?.visibility = View.VISIBLE
                binding?.locationServicesAllowBtn?.visibility = View.VISIBLE
            } else {
                binding?.locationServicesTickIcon?.visibility = View.VISIBLE
                binding?.locationServicesAllowBtn?.visibility = View.GONE
            }
        }
    }

    /**
     * Overrides the base bottom sheet's property with false.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false
}
