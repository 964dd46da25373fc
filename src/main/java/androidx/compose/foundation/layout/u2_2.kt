/*
 * Packs several Compose lambda bodies into one Function3 object and picks the body by the id given
 * to the constructor. Ids 0 and 1 cast the arguments to a modifier or snackbar host state, a
 * Composer and an Int, then pass them on. Every other id runs an inline body that emits nothing. A
 * wrong argument type for the chosen id throws ClassCastException at the cast.
 */
package androidx.compose.foundation.layout

import androidx.compose.material.`ComposableSingletons$BottomSheetScaffoldKt`
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

public class u2_2(
    public val id: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.id) {
            0 -> {
                val p1 = p1 as Modifier
                val p2 = p2 as Composer
                val p3 = p3 as Int
                b(p1, p2, p3)
            }

            1 -> {
                val p1 = p1 as SnackbarHostState
                val p2 = p2 as Composer
                val p3 = p3 as Int
                `ComposableSingletons$BottomSheetScaffoldKt`.c(p1, p2, p3)
            }

            else -> {
                // Actions slot of the list top bar; it emits no content.
                val composer = p2 as Composer
                val changed = p3 as Int
                // The composer uses the changed bits to decide whether this body must run; when it
                // may skip, skipToGroupEnd keeps the composition in step without running the body
                // again.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1690692029,
                            changed,
                            -1,
                            "com.zoho.finance.core.ui.components.list.ListTopBar.<anonymous> (ListTopBar.kt:34)"
                        )
                    }
                    // Both replace groups share one key and stay empty, so they only mark
                    // positions in the composition.
                    composer.startReplaceGroup(323797477)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(323797477)
                    composer.endReplaceGroup()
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
