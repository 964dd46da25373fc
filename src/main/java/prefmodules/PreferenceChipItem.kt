package prefmodules

import androidx.compose.runtime.MutableState

/** A module chip of the general preferences screen: its module key, label and whether it is picked. */
data class PreferenceChipItem(
    val key: String,
    val label: String,
    val selected: MutableState<Boolean>,
)
