/*
 * Holds small callbacks picked by classId that act only on their argument: returning it or one of
 * its fields, doing nothing, or setting a graphics layer offset.
 */
package androidx.compose.foundation.gestures

import android.content.SharedPreferences

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextLayoutResult

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import common.data.sync.migration.RetailSyncMigration

/** Shared one-argument function; [classId] selects which body [invoke] runs. */
class MappedActionFunction(@JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            // Returns its argument unchanged, so when used as a slide offset it passes the full
            // width through.
            4 -> obj as Int
            5 -> (obj as ExpenseUIState).detectedLocales
            6 -> {
                obj as TextLayoutResult
                Unit
            }
            7 -> {
                obj as SharedPreferences
                RetailSyncMigration.BATCH_PRICE
                true
            }
            else -> {
                val graphicsLayer = obj as GraphicsLayerScope
                // Any id without its own branch shifts the layer 30 pixels down.
                graphicsLayer.translationY = 30.0f
                Unit
            }
        }
    }
}
