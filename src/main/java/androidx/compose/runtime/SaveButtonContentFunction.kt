/*
 * Supplies three-argument content callbacks. Kind 0 inserts the target as movable content for its
 * argument, and other kinds render a button's content lambda inside a row.
 */
package androidx.compose.runtime

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class SaveButtonContentFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (kind) {
      0 -> {
        val composer = p2 as Composer
        var dirty = p3 as Int
        if (dirty and 6 == 0) dirty = dirty or (if (composer.changed(p1)) 4 else 2)
        // This body inserts the target as movable content, with p1 as the content's parameter.
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) composer.insertMovableContent(target as MovableContent<Any?>, p1) else composer.skipToGroupEnd()
        Unit
      }
      else -> {
        val content = target as Function3<Modifier, Composer, Int, Any?>
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // The RowScope receiver is cast but not passed on, so content gets the plain Modifier and
        // a fixed flag value of 54.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          // The trace start and end calls are made only while tracing is in progress, and they
          // bracket the content call.
          if (isTraceInProgress()) {
            traceEventStart(-535653833, changed, -1, "com.zoho.invoice.compose.components.SaveButton.<anonymous> (CustomButton.kt:261)")
          }
          content.invoke(Modifier, composer, 54)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}
