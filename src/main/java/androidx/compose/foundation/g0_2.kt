/*
 * Adapts captured values to a one-argument callback, with kind choosing what happens to the
 * argument. Kind 4 takes a DisposableEffectScope and builds a screen lifecycle effect. Kind 5
 * takes a slider Float and applies it to preference items. Kind 6 takes a switch Boolean and
 * forwards it to the general preference view model. Every other kind takes an SQLiteConnection and
 * inserts retail contact FTS rows on it.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.core.util.LifecycleEffects
import com.zoho.finance.core.util.ScreenLifecycleObserver
import com.zoho.invoice.settings.preferences.PreferenceItem
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import database.dao.RetailContactFtsDao_Impl
import database.model.RetailContactFts

/**
 * first and second are fixed at construction and cast again on each invoke, so a kind paired with
 * the wrong argument types fails with ClassCastException only when invoked.
 */
class g0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            4 -> {
                val lifecycle = first as Lifecycle
                val name = second as String
                value as DisposableEffectScope
                val observer = ScreenLifecycleObserver(name)
                // The observer is registered on the lifecycle before the effect is built, and the
                // same observer instance is handed to ScreenDisposableEffect along with the name
                // and lifecycle.
                lifecycle.addObserver(observer)
                LifecycleEffects.ScreenDisposableEffect(name, lifecycle, observer)
            }
            5 -> {
                val state = first as MutableState<*>
                val sliderState = second as MutableFloatState
                val floatValue = value as Float
                // The list inside state is changed item by item and state.value is never
                // reassigned; sliderState is the only observable state written. For example, 0.5f
                // sets every item's sliderValue and sliderState.floatValue to 0.5f.
                for (item in state.value as Iterable<*>) {
                    (item as PreferenceItem).sliderValue = floatValue
                }
                sliderState.floatValue = floatValue
                Unit
            }
            6 -> {
                val handler = first as GeneralPreferenceViewHandler
                val key = second as String
                val enabled = value as Boolean
                // key is the EDI format whose switch was flipped.
                handler.mViewModel.onEvent(GeneralPreferenceEvent.EDIFormatPreferenceChanged(key, enabled))
                Unit
            }
            else -> {
                // Reached by every kind other than 4, 5 and 6; the insert runs on the connection
                // passed as value, and null is returned instead of Unit.
                val dao = first as RetailContactFtsDao_Impl
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                @Suppress("UNCHECKED_CAST")
                dao.insertAdapter.insert(connection, entities as ArrayList<RetailContactFts>)
                null
            }
        }
}
