package com.zoho.modules.settings.preference.contacts.network.model

import com.zoho.finance.model.common.BaseJsonModel

/**
 * The answer to the contacts preference calls (settings/preferences/contacts, read and update): the
 * common code/message envelope of every settings response, like GeneralPreferenceResponse.
 */
class ContactPreferenceResponse : BaseJsonModel()
