package com.zoho.invoice.common.barcodeScan

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field an external (keyboard wedge) barcode scanner types into; ExternalScannerLayout reads
 * each scanned code from it.
 */
class ExternalScannerInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs)
