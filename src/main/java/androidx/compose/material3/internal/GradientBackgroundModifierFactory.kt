package androidx.compose.material3.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import components.DatePickerComponent
import kotlin.jvm.functions.Function3
import model.AttachmentsInput

/**
 * Captured must be an AttachmentsInput, whatever the caseIndex (case 0 was dropped, see invoke).
 */
public class GradientBackgroundModifierFactory(captured: Any?, caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    private val caseIndex: Int
    private val captured: Any?

    init {
        this.captured = captured
        this.caseIndex = caseIndex
    }
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Case 0 (library internals under obfuscated names: a layout measure reading a () -> Long)
        // only the libraries' own code could run; it was dropped.
        else -> {
            val brush = captured as AttachmentsInput
            val modifier = p0 as Modifier
            val composer = p1 as Composer
            val changed = p2 as Int
            // This group must close at endReplaceGroup on every path, so nothing here may return
            // early.
            composer.startReplaceGroup(-45449574)
            if (isTraceInProgress()) {
                traceEventStart(-45449574, changed, -1,
                        "components.drawGradientBackground.<anonymous> (GradiantBackground.kt:17)")
            }
            // Screen height in dp, read from the current configuration on every composition.
            val heightDp = Dp(composer.consume(LocalConfiguration).screenHeightDp.toFloat())
            // Recreate the draw block only when the brush or the screen height changes.
            val invalid = composer.changed(brush) or composer.changed(heightDp.value)
            var drawBlock = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (invalid || drawBlock == Composer.Empty) {
                drawBlock = DatePickerComponent(brush, heightDp)
                composer.updateRememberedValue(drawBlock)
            }
            // drawBehind paints underneath whatever content the incoming modifier decorates.
            val drawModifier = modifier.then(Modifier.drawBehind(drawBlock as DrawScope.() -> Unit))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            drawModifier
        }
    }
}
