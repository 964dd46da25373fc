package com.zoho.invoice.ui.voiceInput.data

import database.DatabaseAccessor

/**
 * The organization's master data (customers, items) as the voice input screen reads it, through
 * the app's database accessor; one instance for the app.
 */
class MasterDataCache(val databaseAccessor: DatabaseAccessor)
