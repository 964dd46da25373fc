package app.ixsavel

import javax.inject.Inject

/**
 * Forwards each call to the DAO unchanged, including a null lookup result.
 */
class CMLocalDraftRepository @Inject constructor(private val ixsaVelDao: CMIxsaVelDao) : CMDraftRepository {
    
    override suspend fun insert(entity: CMIxsaVelEntity) {
        ixsaVelDao.insert(entity)
    }

    override suspend fun deleteByRecordId(recordId: String) {
        ixsaVelDao.deleteByRecordId(recordId)
    }

    override suspend fun deleteAll() {
        ixsaVelDao.deleteAll()
    }

    override suspend fun getByRecordId(recordId: String): CMIxsaVelEntity? {
        return ixsaVelDao.getByRecordId(recordId)
    }
}
