package com.zoho.finance.model.autocomplete

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LookupAutocompleteDeserializer : Serializable {
}
