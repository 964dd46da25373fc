package common.ui

import result.Result2

// Discards the refresh result.
internal suspend fun ignoreRefreshResult(
    result: Result2<Unit>,
) {
}
