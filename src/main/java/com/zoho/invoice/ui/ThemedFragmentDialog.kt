package com.zoho.invoice.ui

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet dialog of a sheet fragment, built in the fragment's own theme (the e-way bill
 * registration sheet's onCreateDialog); the base sheet sizes, insets and expands it as usual.
 */
class ThemedFragmentDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
