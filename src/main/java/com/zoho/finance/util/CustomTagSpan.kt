package com.zoho.finance.util

import android.text.style.ForegroundColorSpan

/** A mention tag in a text: drawn in [color], carrying the id of the tagged record. */
class CustomTagSpan(color: Int, val tagId: String?) : ForegroundColorSpan(color)
