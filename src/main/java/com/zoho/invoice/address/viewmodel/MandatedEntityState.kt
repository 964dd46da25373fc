package com.zoho.invoice.address.viewmodel

/** The mandated entity chosen for the address's state (its id and shown name); none when null. */
data class MandatedEntityState(
    val id: String?,
    val name: String?,
)
