/*
 * Shows a screen that lists USB devices for printing. The view is inflated into binding, the
 * RecyclerView is wired to adapter, and the toolbar is set up. Then refreshDevices asks
 * GetAvailableUSBDevicesFlow for a device flow and hands the Result to RefreshPrintersCallback. On
 * success it stores the flow in availablePrinters; on failure it shows a toast.
 */
package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.m1_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ThermalUSBFragmentBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import domain.UseCase
import domain.usecases.GetAvailableUSBDevicesFlow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import model.DeviceEntity
import repo.usb.UsbRepository
import ui.listeners.ClickDispatcher
import ui2.DeviceListAdapter
import unnamed.PrinterManger

class ThermalUSBFragment : BaseFragment() {

    var binding: ThermalUSBFragmentBinding? = null

    /**
     * Exactly one of usbLayout and progressLoaderFullScreen is visible after each call. While
     * binding is null, nothing changes.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding?.usbLayout?.visibility = View.GONE
            binding?.progressLoaderFullScreen?.visibility = View.VISIBLE
        } else {
            binding?.usbLayout?.visibility = View.VISIBLE
            binding?.progressLoaderFullScreen?.visibility = View.GONE
        }
    }

    /**
     * RefreshPrintersCallback sets this on a successful result. It stays null until then, after a
     * failure, or when no printer module exists.
     */
    var availablePrinters: Flow<List<DeviceEntity>>? = null
    val adapter = DeviceListAdapter { device -> m1_2(this, 16).invoke(device) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is passed, so the root is not attached to container.
        binding = ThermalUSBFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        binding?.usbAvailableRecyclerView?.adapter = adapter
        binding?.usbAvailableRecyclerView?.layoutManager = LinearLayoutManager(mActivity)

        // Header
        binding?.toolbarBinding?.toolbar?.apply {
            navigationIcon = ContextCompat.getDrawable(
                mActivity!!,
                R.drawable.zr_back_button_with_padding
            )
            setNavigationOnClickListener(ClickDispatcher(this@ThermalUSBFragment, 20))
            title = getString(R.string.zb_print_devices_title)
            setBackgroundColor(mActivity!!.getColor(R.color.zb_bg_color))
        }

        // Runs after the adapter and layout manager are set, so the refresh follows a fully built
        // view.
        refreshDevices(RefreshPrintersCallback(this))
    }

    private fun refreshDevices(onFinished: (Result<Flow<List<DeviceEntity>>>) -> Unit) {
        // Each call makes a new MainScope, separate from the fragment's lifecycleScope.
        val scope = MainScope()
        // If PrinterManger.printerMainModule is null, no use case runs and onFinished is never
        // called.
        PrinterManger.printerMainModule?.let {
            val usbRepository: UsbRepository = it.usbRepository
            GetAvailableUSBDevicesFlow(usbRepository)(UseCase.None(), scope) { result -> onFinished(result) }
        }
    }
}
