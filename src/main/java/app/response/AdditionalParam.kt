package app.response

import java.io.Serializable

/**
 * One input a custom-module function asks for before it runs: its label ([name]), the key it is
 * sent under, its type (text, date, timestamp, list ...) and the value entered.
 */
data class AdditionalParam(
    val name: String? = null,
    val key: String? = null,
    val type: String? = null,
    val value: String? = null,
) : Serializable
