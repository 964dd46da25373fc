/*
 * Passes each call straight to the draft DAO without changing arguments or results, so its insert,
 * delete and lookup rules are exactly the DAO's, including replacement by module name.
 */
package app.ixsavel

import javax.inject.Inject

class CMLocalDraftRepository @Inject constructor(private val ixsaVelDao: IxsaVelDao) : CMDraftRepository {
    
    override suspend fun insert(entity: IxsaVelEntity) {
        ixsaVelDao.insert(entity)
    }

    override suspend fun deleteByRecordId(recordId: String) {
        ixsaVelDao.deleteByRecordId(recordId)
    }

    override suspend fun deleteAll() {
        ixsaVelDao.deleteAll()
    }

    override suspend fun getByRecordId(recordId: String): IxsaVelEntity? {
        return ixsaVelDao.getByRecordId(recordId)
    }
}
