package register.selectRegister.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nx.DeviceRegister
import lambdas.AnimatedContentLambda
import register.selectRegister.viewModel.SelectRegisterUiState
import register.selectRegister.viewModel.SelectRegisterViewModel

/**
 * Content of a single device register item in a lazy list.
 *
 * Receives the item scope, the item index, the composer and the changed flags used
 * to skip recomposition.
 *
 * Each item is highlighted based on whether it matches the currently
 * [SelectRegisterUiState.selectedSalesRegisterId] in the provided [uiState].
 *
 * @param items The full list of [DeviceRegister] items to render.
 * @param viewModel The [SelectRegisterViewModel] used to handle item selection.
 * @param uiState The state holder containing the currently selected register ID.
 */
class SelectRegisterItemContent(
    private val items: List<DeviceRegister>,
    private val viewModel: SelectRegisterViewModel,
    private val uiState: State<SelectRegisterUiState>
) : AnimatedContentLambda<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Mark whether the index changed when the caller did not say so
        if (dirty and 0b110000 == 0) {
            // Sets 0b100000 when the composer reports a new index and 0b10000 when it is
            // unchanged.
            dirty = dirty or (if (composer.changed(index)) 0b100000 else 0b10000)
        }
        // The body runs unless the flags show no input changed and the composer allows skipping.
        if (composer.shouldExecute(dirty and 0b10010001 != 0b10010000, dirty and 0b1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1083301949,
                    dirty,
                    -1,
                    "register.selectRegister.screen.SelectRegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectRegisterScreen.kt:321)"
                )
            }
            // Remembered click action, recreated when the view model, the list or the index changes
            val invalid = composer.changedInstance(viewModel) or composer.changedInstance(items) or
                (dirty and 0b1110000 == 0b100000)
            // The remembered slot is read at the same position on every pass, so no remembered
            // call may be added before it.
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                // The click action captures the index, so it must be rebuilt whenever the index
                // changes.
                onClick = SelectRegisterItemClickAction(viewModel, items, index)
                composer.updateRememberedValue(onClick)
            }
            // The index must be within items, or items[index] throws.
            val click = onClick as () -> Unit
            val body: @Composable () -> Unit = {
                SelectRegisterItem(
                    item = items[index],
                    isSelected = items[index].registerId == uiState.value.selectedSalesRegisterId,
                    onSelect = click
                )
            }
            (body as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
