/*
 * Exposes the injected DataRepository through the RepositoryProvider type.
 */
package app.repository

import javax.inject.Inject
import app.data.DataRepository

class RepositoryProviderImpl @Inject constructor(
    val repository: DataRepository,
) : RepositoryProvider
