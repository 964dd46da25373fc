package vellaTor.data.repo

import database.DatabaseAccessor
import javax.inject.Inject

/** The local database as the sale's repository reads it (custom fields, permissions). */
class AddressView @Inject constructor(
    val databaseAccessor: DatabaseAccessor
)
