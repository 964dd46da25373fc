package com.zoho.finance.model.autocomplete

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** One page of an autocomplete search: the matching rows and the paging state of the search. */
class AutocompleteList : Serializable {

    @SerializedName("results")
    var results: ArrayList<AutocompleteResult>? = null

    @SerializedName("page_context")
    var pageContext: PageContext? = null
}
