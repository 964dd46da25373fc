package einvoicedao

import androidx.room.RoomDatabase

/**
 * The Room DAO implementation over the e-invoice database, written as Room generates it: it holds
 * the database its queries would run on. The database declares no entities, so there are no
 * queries or insert adapters to hold.
 */
class EInvoiceDaoImpl(private val __db: RoomDatabase)
