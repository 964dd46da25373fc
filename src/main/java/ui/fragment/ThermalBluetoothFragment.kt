/*
 * Shows Bluetooth thermal printers in two lists, newly found devices and already paired ones, and
 * connects to the one the user taps. On view creation it starts a refresh of the available list
 * and a 15-second loading indicator, and fills the paired list once. It also requests the
 * available-device flow, which PrinterListResultHandler stores in printersFlow before relaunching
 * the refresh. That handler, the retry tap on the message text and connectToPrinter all cancel
 * refreshJob before doing their work.
 */
package ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.selection.PrinterConnectionResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListLayoutBinding2
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import domain.UseCase
import domain.usecases.GetAvailableBluetoothDevicesFlow
import domain.usecases.GetPairedDevicesFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import model.DeviceEntity
import ui.bottomsheet.BluetoothPermissionFragment
import ui2.DeviceListAdapter
import unnamed.PrinterManger

class ThermalBluetoothFragment : BaseFragment() {

    var binding: ListLayoutBinding2? = null
    var printersFlow: Flow<List<DeviceEntity>>? = null
    var printersList: List<DeviceEntity>? = null
    /**
     * Holds the coroutine that collects printersFlow; onDestroy cancels it and clears the
     * reference.
     */
    var refreshJob: Job? = null
    /**
     * Runs extendUi; each retry tap cancels it so the 15-second loading window starts over.
     */
    private var extendJob: Job? = null
    var isSearching = false
    /**
     * While true, taps on the message text do nothing; the result handler sets it back to false.
     */
    var isPairing = false

    var bottomSheetListener: BluetoothPermissionFragment.PermissionResultListener? = null
    val availableAdapter = DeviceListAdapter {
        connectToPrinter(it)
    }

    val pairedAdapter = DeviceListAdapter {
        connectToPrinter(it)
    }

    /**
     * The listener is set only when the host activity implements PermissionResultListener;
     * otherwise permission failures reach no listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listener = context as? BluetoothPermissionFragment.PermissionResultListener
        listener?.let {
            bottomSheetListener = listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListLayoutBinding2.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshJob?.cancel()
        refreshJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emptyStateInclude = binding?.emptyStateInclude
        val toolbar = emptyStateInclude?.toolbar

        toolbar?.navigationIcon =
            ContextCompat.getDrawable(mActivity, R.drawable.zr_back_button_with_padding)
        toolbar?.setNavigationOnClickListener { activity?.finish() }
        toolbar?.title = getString(R.string.zb_print_devices_title)
        toolbar?.setBackgroundColor(mActivity.getColor(R.color.zb_bg_color))

        binding?.itemsList?.adapter = availableAdapter
        binding?.itemsList?.layoutManager = LinearLayoutManager(mActivity)
        binding?.secondaryList?.adapter = pairedAdapter
        binding?.secondaryList?.layoutManager = LinearLayoutManager(mActivity)
        // Cancels the running scan and loading window before starting new ones, so the old ones do
        // not overlap the new ones.
        binding?.messageText?.setOnClickListener {
            if (isPairing) return@setOnClickListener
            refreshJob?.cancel()
            extendJob?.cancel()
            refreshJob = lifecycleScope.launch(Dispatchers.IO) {
                refreshAvailablePrintersList()
            }
            extendJob = lifecycleScope.launch(Dispatchers.IO) {
                extendUi()
            }
        }
        // Started before loadPrinters; once the flow arrives, the result handler cancels this job
        // and launches its own.
        refreshJob = lifecycleScope.launch(Dispatchers.IO) { refreshAvailablePrintersList() }
        extendJob = lifecycleScope.launch(Dispatchers.IO) { extendUi() }

        // Without a printer module neither list is loaded: this block is skipped and loadPrinters
        // returns early.
        PrinterManger.printerMainModule?.let { printerModule ->
            GetPairedDevicesFlow(
                bluetoothRepository = printerModule.bluetoothManager
            ).invoke(
                UseCase.None(),
                scope = MainScope(),
                // The paired printers fill the second list; a failure leaves it as it was.
                onResult = { result -> result.getOrNull()?.let { pairedAdapter.submitList(it) } }
            )
        }
        loadPrinters()
    }

    /**
     * The scan is refreshAvailablePrinters (refreshAvailablePrinters.kt), which also drops printers
     * already in printersList and shows the header when none is new.
     * withTimeoutOrNull stops collecting after 15000 ms and returns null instead of throwing. A
     * null printersFlow collects nothing. Adapter updates switch to Main because callers launch on
     * IO.
     */
    suspend fun refreshAvailablePrintersList() = refreshAvailablePrinters()

    /**
     * Shows the loading bar for 15 seconds, the same span as the refresh timeout, then brings the
     * message text back. The view changes switch to Main because callers launch this on IO.
     */
    private suspend fun extendUi() {
        withContext(Dispatchers.Main) { setEmptyState(true) }
        delay(15000L)
        withContext(Dispatchers.Main) { setEmptyState(false) }
    }

    /**
     * Stops the scan and covers the lists with the overlay, then hands PrinterManger a new
     * DeviceEntity built from the printer's name, address and paired flag.
     */
    fun connectToPrinter(printer: DeviceEntity) {
        refreshJob?.cancel()
        setSearchLoading(true)
        PrinterManger.printOnDevice(
            device = DeviceEntity(printer.name, printer.address, printer.isPaired),
            function = PrinterConnectionResultCallback(5, this, printer)
        )
    }

    /**
     * The elvis return skips the request when no printer module exists, leaving printersFlow
     * unchanged.
     */
    fun loadPrinters() {
        GetAvailableBluetoothDevicesFlow(
            bluetoothRepository = PrinterManger.printerMainModule?.bluetoothManager ?: return
        ).invoke(
            UseCase.None(),
            scope = MainScope(),
            onResult = PrinterListResultHandler(fragment = this)
        )
    }

    /**
     * True shows the overlay and hides the scroll view that holds both lists; false reverses this.
     */
    fun setSearchLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.overlayLayout?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.scrollView?.visibility = View.VISIBLE
            binding?.overlayLayout?.visibility = View.GONE
        }
    }

    /**
     * True shows the loading bar in place of the message text; false shows the message again,
     * which can be tapped to retry the scan.
     */
    fun setEmptyState(isLoading: Boolean) {
        if (isLoading) {
            binding?.messageText?.visibility = View.GONE
            binding?.loadingBar?.visibility = View.VISIBLE
        } else {
            binding?.loadingBar?.visibility = View.GONE
            binding?.messageText?.visibility = View.VISIBLE
        }
    }
}
