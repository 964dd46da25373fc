package common.ui

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

// Emits every update and keeps collecting until the work reaches a finished state.
val workInfoTransform:
        suspend FlowCollector<WorkInfo>.(WorkInfo) -> Boolean = { info ->
    emit(info)
    !info.state.isFinished
}
