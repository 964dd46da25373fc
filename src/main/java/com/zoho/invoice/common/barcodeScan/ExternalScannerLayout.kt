/*
 * A LinearLayout that inflates external_scan_layout, binds its children by hand and sets up a text
 * field to take input from a hardware scanner that types its reading. The field's text watcher,
 * key listener and focus listener each receive this layout instance. A finished reading goes to
 * scanListener, which only setScanListener can replace. scope runs its coroutines on the main
 * thread.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import databinding.ExternalScanLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ExternalScannerLayout(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * Assigned once in init, which throws if any required child is absent, so it is never left
     * unset after construction.
     */
    internal val binding: ExternalScanLayoutBinding
    /**
     * Defaults to a no-op, so readings that arrive before setScanListener is called are silently
     * dropped.
     */
    internal var scanListener: (String) -> Unit = {}
        private set
    val scope = CoroutineScope(Dispatchers.Main)
    var pendingScanJob: Job? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added, so the layout's root becomes a single child
        // of this LinearLayout.
        val mainView = inflater.inflate(R.layout.external_scan_layout, this, false)
        addView(mainView)

        // Bind the inflated layout, failing on the first missing child view
        val rootLayout = mainView as RelativeLayout
        // Updated before each lookup so the exception names the first absent view; loading and
        // message are checked for presence but are not kept in the binding.
        var missingId = R.id.loading
        var boundBinding: ExternalScanLayoutBinding? = null
        if (ViewBindings.findChildViewById<ProgressBar>(mainView, R.id.loading) != null) {
            missingId = R.id.message
            if (ViewBindings.findChildViewById<RobotoRegularTextView>(mainView, R.id.message) != null) {
                missingId = R.id.scanned_data
                val scannedData = ViewBindings.findChildViewById<ExternalScannerInput>(mainView, R.id.scanned_data)
                if (scannedData != null) {
                    missingId = R.id.scanned_data_layout
                    val scannedDataLayout =
                        ViewBindings.findChildViewById<RelativeLayout>(mainView, R.id.scanned_data_layout)
                    if (scannedDataLayout != null) {
                        boundBinding = ExternalScanLayoutBinding(rootLayout, scannedData, scannedDataLayout)
                    }
                }
            }
        }
        // The message uses the resource name of the missing id.
        binding = boundBinding ?: throw NullPointerException(
            "Missing required view with ID: " + mainView.resources.getResourceName(missingId)
        )

        // Configure edit text behavior
        binding.scannedData.showSoftInputOnFocus = false

        // Setup input listeners
        binding.scannedData.addTextChangedListener(ExternalScannerTextWatcher(this))
        // All three listeners receive this layout so they can reach its binding and scanListener.
        binding.scannedData.setOnKeyListener(ScannerKeyListener(this))
        binding.scannedData.onFocusChangeListener =  ScannerFocusListener(this)

    }

    /**
     * The only way to change scanListener from outside, because its setter is private.
     */
    internal fun setScanListener(listener: (String) -> Unit) {
        scanListener = listener
    }

    companion object {
        fun requestInputFocus(layout: ExternalScannerLayout) {
            // Focusing the field routes scanner keystrokes into it; the soft keyboard stays hidden
            // because showSoftInputOnFocus was turned off in init.
            layout.binding.scannedData.requestFocus()
        }
    }
}
