/*
 * A sealed title state whose only case carries the text.
 */
package com.zoho.invoice.modules.common.list

sealed class TitleState {
    data class Title(val text: String) : TitleState()
}
