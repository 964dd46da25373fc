package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/** Vertical space of the height of the dimension resource [dimenResource]. */
@Composable
fun CommonHeightSpacer(@DimenRes dimenResource: Int = R.dimen.zf_core_10dp) {
    Spacer(modifier = Modifier.height(dimensionResource(dimenResource)))
}

/** Vertical space between stacked items: the same as [CommonHeightSpacer]. */
@Composable
fun CommonSpacer(@DimenRes paddingResId: Int = R.dimen.zf_core_10dp) {
    CommonHeightSpacer(paddingResId)
}

/** Horizontal space of the width of the dimension resource [widthRes]. */
@Composable
fun CommonWidthSpacer(@DimenRes widthRes: Int = R.dimen.zf_core_10dp) {
    Spacer(modifier = Modifier.width(dimensionResource(widthRes)))
}
