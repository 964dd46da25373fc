package locals

import androidx.compose.runtime.staticCompositionLocalOf

/** The long-press listeners a screen hands down to its descendants; none unless provided. */
val LongPressGlobalListeners = staticCompositionLocalOf<Map<*, *>> { emptyMap<Any?, Any?>() }
