package com.zoho.invoice.model.transaction.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaseAssociatedContactPerson : Serializable {
    @SerializedName("contact_persons_associated")
    var contactPersonsAssociated: String? = null
}
