package com.zoho.finance.util

import android.content.Context
import android.graphics.Typeface

/** The app's regular typeface, for screens that are not a ZFGSFragmentActivity. */
fun Context.getAppTypeface(): Typeface = DensityUtils.getTypeface(this)
