package com.zoho.finance.util

/** The older name of [CustomFieldHelper], kept for the callers that use it. */
typealias CustomFieldRenderer = CustomFieldHelper
