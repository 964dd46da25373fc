package app.ixsavel

/**
 * Where the drafts of custom-module records being created are kept between visits.
 */
interface CMDraftRepository {
    suspend fun insert(entity: IxsaVelEntity)

    suspend fun deleteByRecordId(recordId: String)

    suspend fun deleteAll()

    suspend fun getByRecordId(recordId: String): IxsaVelEntity?
}
