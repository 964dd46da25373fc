package com.zoho.finance.util

/** The older name of [DensityUtils], kept for the Kotlin callers that use it. */
typealias FinanceUtil = DensityUtils
