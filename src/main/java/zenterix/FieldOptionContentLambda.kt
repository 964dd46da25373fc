package zenterix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.zoho.finance.core.custommodules.model.FieldOption

/**
 * Restart block for ColoredBackgroundOptionItem. Compose calls it with the composer to re-run that
 * item with the same captured option, selection, colour and click callback. (Kotlin: the Java form
 * called the composable by a name its Color parameter mangles.)
 */
class FieldOptionContentLambda(
    @JvmField val fieldOption: FieldOption,
    @JvmField val isSelected: Boolean,
    val color: Color?,
    @JvmField val onOptionClick: (FieldOption) -> Unit,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val content: @Composable () -> Unit = {
            ColoredBackgroundOptionItem(fieldOption, isSelected, color, onOptionClick)
        }
        // The re-run is forced (bit 0), so the item is not skipped as unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
