package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/** Colour of the footer's links and Next button on the e-way bill screen. */
val tertiaryButtonColor: Color
    @Composable get() = colorResource(R.color.zb_e_way_bill_tertiary_button)

/** Colour of the footer's Generate and Close button. */
val highlightColor: Color
    @Composable get() = colorResource(R.color.zb_e_way_bill_highlight)
