/*
 * Runs an offline refresh for one prefetch entity, using its id and params, and collects the
 * resulting flow.
 */
package common.ui

import prefetch.PrefetchEntity

internal suspend fun RetailPrefetchViewModel.collectFetchRefresh(
    entity: PrefetchEntity,
    failedEntitiesFromCurrentRefresh: MutableList<PrefetchEntity>,
) {
    val flow = prefetchRepo.refreshOffline(entity.id(), entity.params())
    // The callback appends this entity to the caller-owned list, mutating it in place.
    flow.collectAndTrackError { failedEntitiesFromCurrentRefresh.add(entity) }
}
