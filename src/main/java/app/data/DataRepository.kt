package app.data

import javax.inject.Inject

/**
 * The data source handed to view models through the repository providers; it is injected as a
 * single shared instance.
 */
class DataRepository @Inject constructor()
