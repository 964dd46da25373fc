package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.ui.graphics.Color

/**
 * Shared palette of seven colour pairs, built once when the class loads.
 */
object SenderEmailColorPairs {

    /**
     * Each value is a packed ARGB long turned into a Compose Color. The list is read-only, and its
     * order fixes which pair each position yields.
     */
    @JvmField
    val colorPairs: List<Pair<Color, Color>> = listOf(
        Pair(Color(4293718780L), Color(4278278612L)),
        Pair(Color(4293588466L), Color(4278219624L)),
        Pair(Color(4294701034L), Color(4289414656L)),
        Pair(Color(4294962419L), Color(4289855595L)),
        Pair(Color(4293914879L), Color(4284106448L)),
        Pair(Color(4294701037L), Color(4289930017L)),
        Pair(Color(4294701280L), Color(4286798337L))
    )
}
