/*
 * Exposes the injected DataRepository through the CachedRepositoryProvider type.
 */
package app.repository

import javax.inject.Inject
import app.data.DataRepository

class CachedRepositoryProviderImpl @Inject constructor(
    val repository: DataRepository,
) : CachedRepositoryProvider
