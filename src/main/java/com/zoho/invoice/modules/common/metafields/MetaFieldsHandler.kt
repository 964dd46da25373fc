package com.zoho.invoice.modules.common.metafields

/**
 * A screen's meta fields; [onChanged] is the screen's call for when they change.
 */
class MetaFieldsHandler(val onChanged: () -> Unit)
