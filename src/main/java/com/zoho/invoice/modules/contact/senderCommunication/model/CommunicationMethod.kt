package com.zoho.invoice.modules.contact.senderCommunication.model

import androidx.annotation.DrawableRes
import com.zoho.erp.retail.R

/** A way a transaction reaches a contact person, with the icon shown for it. */
enum class CommunicationMethod(@DrawableRes val imgSrc: Int) {
    EMAIL(R.drawable.ic_zf_mail_icon),
    SMS(R.drawable.details_sms),
    WHATSAPP(R.drawable.ic_zb_whatsapp),
}
