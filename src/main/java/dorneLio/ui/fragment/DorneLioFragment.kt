/*
 * Lists network printers found by a timed discovery scan and lets the user pick one or type an IP
 * address, then hands the chosen printer to PrinterConnectTask. onCreateView binds the layout
 * views into binding. onViewCreated wires the toolbar, list and click handlers and starts a scan.
 * startDiscovery passes each list the scan emits to showPrinters, which updates both the printers
 * field and the adapter. The isScanning flag and the printers list together decide which of four
 * status views updateEmptyStateViews shows, and because binding is cleared in onDestroyView, every
 * view access goes through a null-safe call.
 */
package dorneLio.ui.fragment

import app.printing.IppUriBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseFragment
import app.databinding.DetailsToolbarBinding
import app.databinding.ListLayoutBinding
import model.DeviceEntity
import ui2.DeviceListAdapter
import app.dornelio.DorneLioIpFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds
import printer.PrinterInfo
import unnamed.PrinterManger

class DorneLioFragment : BaseFragment() {

    /**
     * Created once per fragment instance, so it outlives the views; onDestroyView detaches it from
     * the RecyclerView before binding is dropped.
     */
    val adapter = DeviceListAdapter(PrinterSelectedCallback(this))

    var binding: ListLayoutBinding? = null
    /**
     * Last list passed to showPrinters, kept in the same order as the adapter's items;
     * updateEmptyStateViews reads only whether it is empty.
     */
    var printers: List<PrinterInfo> = emptyList()
    /**
     * True while a scan runs; together with printers it picks the status view.
     */
    var isScanning = false
    /**
     * Current scan coroutine, cancelled before a new one starts so that only one collector writes
     * to the list.
     */
    var discoveryJob: Job? = null
    /**
     * Last IP a connection was attempted to, passed to the IP dialog so it opens prefilled after a
     * failed attempt.
     */
    var pendingIp: String? = null

    /** Connects to the printer at [ip] (typed in the IP dialog, or the one still pending). */
    fun connectToPrinter(ip: String) {
        // Both URLs get the same host, port 631 and ipp/print path and differ only in the final
        // flag; name, color and duplex start out null.
        val printer = PrinterInfo(
            name = null,
            ipAddress = ip,
            secureUrl = IppUriBuilder.buildIppUri(ip, 631, "ipp/print", true),
            url = IppUriBuilder.buildIppUri(ip, 631, "ipp/print", false),
            color = null,
            duplex = null
        )
        // Stored before the attempt, so the address is still available for the dialog if the
        // connection fails.
        pendingIp = ip
        // Shows the full-screen loader; PrinterConnectTask hides it once connectDorneLio returns,
        // whether or not it succeeded.
        binding?.overlayLayout?.visibility = View.VISIBLE
        // Launched in the view lifecycle scope, so the attempt is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            PrinterConnectTask(printer, this@DorneLioFragment).run()
        }
    }

    fun showIpDialog(ipAddress: String?) {
        // The tag check keeps repeated taps from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag("wifi_printer_ip_bs") == null) {
            val dialog = DorneLioIpFragment()
            val args = Bundle()
            // ipAddress may be null when no connection has been tried yet; the dialog then
            // receives a null argument.
            args.putString("ip_address", ipAddress)
            dialog.arguments = args
            dialog.show(childFragmentManager, "wifi_printer_ip_bs")
        }
    }

    fun showPrinters(result: List<PrinterInfo>) {
        // Stored before the views update, so updateEmptyStateViews sees the new count; each entry
        // is reduced to a DeviceEntity holding only the name and model.
        printers = result
        adapter.submitList(result.map {
            DeviceEntity(
                name = it.name, model = it.model
            )
        })
        updateEmptyStateViews()
    }

    fun startDiscovery(reset: Boolean) {
        // Stops any running scan first, so a rescan never runs alongside an older one.
        discoveryJob?.cancel()
        // Rescan taps clear the list right away and show the scanning state; the first call passes
        // false and keeps whatever is already shown.
        if (reset) {
            isScanning = true
            showPrinters(emptyList())
        }
        discoveryJob = viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled on STOP, so
            // returning to the screen starts a fresh 12-second scan.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                isScanning = true
                // If the main module or its discovery is null, emptyFlow completes at once and the
                // block goes straight to clearing isScanning; each emitted list replaces the shown
                // list rather than adding to it.
                updateEmptyStateViews()

                // Scan for at most 12 seconds
                withTimeoutOrNull(12000L.milliseconds) {
                    (PrinterManger.printerMainModule?.dorneLioDiscovery?.discover()
                        ?: emptyFlow()).catch { e ->
                        if (e is Exception) {
                            // Only Exception instances are reported, and only when the app
                            // delegate exists with reporting enabled; other throwables skip
                            // reporting but still end the scanning state.
                            val appDelegate = BaseAppDelegate.instance
                            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                AppticsNonFatals.recordNonFatalException(e, null)
                            }
                        }
                        isScanning = false
                        updateEmptyStateViews()
                    }.collect { result ->
                        showPrinters(result)
                    }
                }
                // Reached when the flow completes, fails or times out, since withTimeoutOrNull
                // returns null instead of throwing; for example, a scan still running at 12000 ms
                // is cancelled, and the list found so far stays on screen with scanning off.
                isScanning = false
                updateEmptyStateViews()
            }
        }
    }

    /**
     * Exactly one of the four views is visible: scanning with no printers shows buttonContainer,
     * scanning with printers shows summaryContainer, idle with printers shows detailText, and idle
     * with none shows contentContainer.
     */
    fun updateEmptyStateViews() {
        val isListEmpty = printers.isEmpty()
        binding?.buttonContainer?.visibility = if (isScanning && isListEmpty) View.VISIBLE else View.GONE
        binding?.summaryContainer?.visibility = if (isScanning && !isListEmpty) View.VISIBLE else View.GONE
        binding?.detailText?.visibility = if (!isScanning && !isListEmpty) View.VISIBLE else View.GONE
        binding?.contentContainer?.visibility = if (!isScanning && isListEmpty) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.wifi_printer_fragment, container, false)
        // Bind the required views by hand and report the first one that is missing
        var missingId = R.id.add_network_via_ip
        // missingId is set just before each lookup, so when a lookup fails the exception below
        // names that exact view.
        val addNetworkViaIp =
            ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.add_network_via_ip)
        if (addNetworkViaIp != null) {
            missingId = R.id.empty_view
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.empty_view)
            if (contentContainer != null) {
                missingId = R.id.other_option_layout
                // other_option_layout and wifi_layout are only checked for presence and are not
                // kept in the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.other_option_layout) != null) {
                    missingId = R.id.print_toolbar
                    val printToolbarView = ViewBindings.findChildViewById<View>(view, R.id.print_toolbar)
                    if (printToolbarView != null) {
                        // print_toolbar is an included layout, so it is wrapped in its own binding
                        // class.
                        val printToolbar = DetailsToolbarBinding.bind(printToolbarView)
                        missingId = R.id.progressLoaderFullScreen
                        val overlayLayout =
                            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.progressLoaderFullScreen)
                        if (overlayLayout != null) {
                            missingId = R.id.rescan
                            val detailText =
                                ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.rescan)
                            if (detailText != null) {
                                missingId = R.id.retry_scanning
                                val totalTextView =
                                    ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.retry_scanning)
                                if (totalTextView != null) {
                                    missingId = R.id.scanning_layout
                                    val summaryContainer =
                                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.scanning_layout)
                                    if (summaryContainer != null) {
                                        missingId = R.id.searching_layout
                                        val buttonContainer =
                                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.searching_layout)
                                        if (buttonContainer != null) {
                                            missingId = R.id.wifi_layout
                                            if (ViewBindings.findChildViewById<InsetAwareNestedScrollView>(
                                                    view,
                                                    R.id.wifi_layout
                                                ) != null
                                            ) {
                                                missingId = R.id.wifi_printers_recycler_view
                                                val itemList = ViewBindings.findChildViewById<RecyclerView>(
                                                    view,
                                                    R.id.wifi_printers_recycler_view
                                                )
                                                if (itemList != null) {
                                                    // Requires the layout root to be an
                                                    // InsetAwareLinearLayout; any other root type throws
                                                    // ClassCastException here.
                                                    val root = view as InsetAwareLinearLayout
                                                    // Field names differ from the view IDs: rescan
                                                    // becomes detailText, retry_scanning becomes
                                                    // totalTextView, scanning_layout becomes
                                                    // summaryContainer, searching_layout becomes
                                                    // buttonContainer, empty_view becomes
                                                    // contentContainer and progressLoaderFullScreen
                                                    // becomes overlayLayout.
                                                    binding = ListLayoutBinding(
                                                        root, addNetworkViaIp, contentContainer,
                                                        printToolbar, overlayLayout, detailText, totalTextView,
                                                        summaryContainer, buttonContainer, itemList
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of the missing ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter before the binding and its views are released.
        binding?.itemList?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.printToolbar?.toolbar?.apply {
            navigationIcon =
                ContextCompat.getDrawable(mActivity, R.drawable.zr_back_button_with_padding)
            // Back navigation finishes the whole host activity rather than popping this fragment.
            setNavigationOnClickListener { mActivity.finish() }
            title = getString(R.string.wifi_printers_title)
            setBackgroundColor(mActivity.getColor(R.color.zb_bg_color))
        }
        binding?.itemList?.adapter = adapter
        binding?.itemList?.layoutManager = LinearLayoutManager(mActivity)

        // Both the rescan and retry views start a reset scan, which clears the current list.
        binding?.detailText?.setOnClickListener {
            startDiscovery(reset = true)
        }

        binding?.totalTextView?.setOnClickListener {
            startDiscovery(reset = true)
        }

        binding?.addNetworkViaIp?.setOnClickListener {
            showIpDialog(pendingIp)
        }

        // Bound to viewLifecycleOwner, so the listener is removed with the view; results posted
        // under this key are handled by IpAddressResultListener.
        childFragmentManager.setFragmentResultListener(
            "wifi_printer_ip_result",
            viewLifecycleOwner,
            IpAddressResultListener(this)
        )

        // The first scan does not reset; discoveryJob is still null at this point, so nothing is
        // cancelled.
        startDiscovery(reset = false)
    }
}
