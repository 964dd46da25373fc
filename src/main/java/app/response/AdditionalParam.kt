package app.response

import java.io.Serializable

/**
 * One input a custom-module function asks for before it runs: its label ([name]), the key it is
 * sent under, its type (text, date, timestamp, list ...), the value entered, whether the dialog
 * shows it ([isVisible]) and where ([order]).
 */
data class AdditionalParam(
    val name: String? = null,
    val key: String? = null,
    val type: String? = null,
    val value: String? = null,
    val isVisible: Boolean = true,
    val order: Int = 0,
) : Serializable
