/*
 * Shows a scanner icon whose drawable and visibility follow the scanner mode stored in
 * preferences. The mode is read at construction and again on every attach, and refreshIcon
 * combines it with the caller-set visibility flag and the styled enable attribute. Clicks are
 * routed through the clickListener field, so the listener can be swapped later.
 */
package com.zoho.invoice.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.erp.retail.R
import com.zoho.invoice.util.PreferenceUtil

class BarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var clickListener: OnClickListener? = null

    private val barcodeEnabled: Boolean

    private var scannerVisible = true
    var searchView: View? = null
    var scanMode = PreferenceUtil.getScannerMode(PreferenceUtil.getPreferences(context))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.barcodeScannerView, defStyleAttr, 0)
        // Index 0 is the first attribute in R.styleable.barcodeScannerView; when it is absent the
        // icon counts as enabled.
        barcodeEnabled = typedArray.getBoolean(0, true)
        typedArray.recycle()
        super.setOnClickListener { clickListener?.onClick(this) }
        refreshIcon()
    }

    /**
     * External mode shows the external icon only when both flags are true; any other mode ignores
     * barcodeEnabled.
     */
    private fun refreshIcon() {
        if (scanMode == "external_barcode_scan") {
            visibility = if (scannerVisible && barcodeEnabled) View.VISIBLE else View.GONE
            setImageResource(R.drawable.ic_zb_external_icon)
        } else {
            visibility = if (scannerVisible) View.VISIBLE else View.GONE
            setImageResource(R.drawable.ic_zb_barcode_icon)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-reads the mode so that a preference change made while the view was detached is picked
        // up.
        scanMode = PreferenceUtil.getScannerMode(PreferenceUtil.getPreferences(context))
        refreshIcon()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
        // The wrapper reads the field at click time, so a later direct assignment to clickListener
        // also takes effect.
        super.setOnClickListener {
            clickListener?.onClick(this)
        }
    }

    fun setScannerVisibility(isVisible: Boolean) {
        scannerVisible = isVisible
        refreshIcon()
    }

    fun setSearchViewToFocus(searchView: View?) {
        this.searchView = searchView
    }
}
