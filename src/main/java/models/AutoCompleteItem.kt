package models

import java.io.Serializable

/** One suggestion of an e-way bill auto-complete search: the record's id and the text shown for it. */
data class AutoCompleteItem(
    val id: String,
    val name: String,
) : Serializable
