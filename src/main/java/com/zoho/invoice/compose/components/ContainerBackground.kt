package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/** The background of a sheet's or screen's container (white, as the save bar's). */
@Composable
fun Modifier.containerBackground(): Modifier = this.background(colorResource(id = R.color.white))
