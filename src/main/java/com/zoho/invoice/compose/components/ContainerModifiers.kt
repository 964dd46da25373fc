package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

/** The white fill of a sheet's bottom bar (the save button's container). */
@Composable
fun Modifier.containerBackground(): Modifier = background(colorResource(R.color.zb_white))

/**
 * A badge's outline in [borderColor], [borderWidth] dp wide (0: a one-pixel hairline), drawn
 * inside the shape the badge is clipped to.
 */
fun Modifier.badge(borderColor: Color, borderWidth: Int): Modifier = border(borderWidth.dp, borderColor)

/** A circle filled with [color] (colorResource's packed value), for the Java check box's icon. */
fun circleBackground(color: Long): Modifier = Modifier.background(Color(color.toULong()), CircleShape)
