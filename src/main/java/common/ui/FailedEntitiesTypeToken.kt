/*
 * Captures the generic List<PrefetchEntity> type so Gson can deserialize the stored failed-entity
 * list.
 */
package common.ui

import com.google.gson.reflect.TypeToken
import prefetch.PrefetchEntity

class FailedEntitiesTypeToken : TypeToken<List<PrefetchEntity>>()
