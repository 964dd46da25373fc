package com.zoho.invoice.modules.home.presentation

/** The organization privacy dialog request; [show] is the source the dialog is opened from. */
data class SettingsUIState(val show: String? = null)
