/*
 * Shows the organisation's configured gateways as a plain list and sends every pick, from a row or
 * from the add dialog, to the gateway setup screen through one activity-result launcher. The
 * presenter is created and attached in onViewCreated, before the first load, and detached in
 * onDestroyView. It owns the loaded gateways, which row clicks and the add dialog read back from
 * it. Its results arrive in updateDisplay as kind codes that toggle the progress bar and either
 * fill the list or show a message.
 */
package com.zoho.invoice.modules.paymentgateways.ui.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.PaymentGateway

/**
 * The organization's online payment gateways: a tap opens the gateway's setup screen
 * ([PaymentGatewayEditActivity]), the add button offers the gateways not set up yet. A setup screen
 * that saved or deleted a gateway ("updateDisplay") makes the list reload.
 */
class PaymentGatewayListFragment : BaseFragment(), PaymentGatewayListView {

    var presenter: PaymentGatewayListPresenter? = null

    private var listView: ListView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Any RESULT_OK reloads the list unless the setup screen returned updateDisplay set to false.
     * A result with no data, or without the extra, still reloads: null data gives null, which is
     * not false, and the extra defaults to true.
     */
    private val setupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("updateDisplay", true) != false) {
            reloadList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        listView = ListView(context).apply {
            // The adapter is built from the presenter's own list in the same order, so each row
            // position points at the matching gateway. getOrNull turns an out-of-range position
            // into a null name, which openSetup ignores.
            setOnItemClickListener { _, _, position, _ ->
                openSetup(presenter?.gateways?.getOrNull(position)?.gateway_name)
            }
        }
        val addButton = Button(context).apply {
            setText(R.string.zb_add_payment_gateway)
            setOnClickListener { handleActionClick() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(progressBar)
            // Zero height with weight 1 lets the list fill whatever space the progress bar and the
            // add button leave.
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(addButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made each time the view is created, so its gateways start as null.
        // Until the first load returns, the add dialog offers every supported gateway.
        presenter = PaymentGatewayListPresenter(ZIApiController(mActivity)).also { it.attachView(this) }
        // The callback is tied to the view lifecycle, so it is removed along with the view.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPress()
        })
        reloadList()
    }

    fun reloadList() {
        presenter?.loadGateways()
    }

    /** The add button: the supported gateways not set up yet, one of which opens its setup. */
    fun handleActionClick() {
        val configured = presenter?.gateways.orEmpty().mapNotNull { it.gateway_name }.toSet()
        // For example, with stripe and paytm configured the dialog lists paytabs, 2checkout and
        // authorize_net. With all five configured, no dialog opens.
        val available = SUPPORTED_GATEWAYS.filter { it !in configured }
        if (available.isEmpty()) return
        AlertDialog.Builder(mActivity)
            .setItems(available.toTypedArray()) { _, which -> openSetup(available[which]) }
            .show()
    }

    /** A gateway named in the "list" argument was picked elsewhere: the list reloads to show its state. */
    fun onListedItemSelected() {
        reloadList()
    }

    fun handleBackPress() {
        mActivity.finish()
    }

    private fun openSetup(gatewayName: String?) {
        // A gateway without a name opens no setup screen.
        if (gatewayName.isNullOrEmpty()) return
        setupLauncher.launch(Intent(mActivity, PaymentGatewayEditActivity::class.java).putExtra("paymentGatewayName", gatewayName))
    }

    override fun updateDisplay(kind: Int, data: Any?) {
        if (!isAdded) return
        // Only kind 1 shows the progress bar. Every other kind, including a failure, hides it.
        progressBar?.visibility = if (kind == 1) View.VISIBLE else View.GONE
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val gateways = data as? List<PaymentGateway> ?: emptyList()
                listView?.adapter = ArrayAdapter(mActivity, android.R.layout.simple_list_item_1,
                    gateways.map { it.gateway_name_formatted ?: it.gateway_name.orEmpty() })
            }
            // An error with no message, or an empty one, only hides the progress bar.
            2 -> (data as? String)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(mActivity, it, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onDestroyView() {
        // updateDisplay reaches these views only through null-safe calls and returns early once
        // the fragment is not added.
        presenter?.detachView()
        listView = null
        progressBar = null
        super.onDestroyView()
    }

    private companion object {
        /** The gateways [PaymentGatewayEditActivity] has setup screens for. */
        val SUPPORTED_GATEWAYS = listOf("stripe", "paytm", "paytabs", "2checkout", "authorize_net")
    }
}
