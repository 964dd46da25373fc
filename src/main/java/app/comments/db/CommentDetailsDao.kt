/*
 * Room data-access interface for the comment_details table. Inserts overwrite conflicting rows,
 * and rows are read, deleted or re-keyed by comment_id. getAll hands the whole table to a
 * CommentPagingSource.
 */
package app.comments.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.module.custommodule.details.commentrepo.CommentPagingSource

@Dao
interface CommentDetailsDao {
    /**
     * REPLACE deletes a row that conflicts on a unique or primary key and inserts the new one, so
     * re-inserting an existing comment overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(commentDetails: CommentDetails)

    @Update
    suspend fun update(commentDetails: CommentDetails)

    /**
     * Non-suspending, so it runs on the caller's thread. It returns null when no row has this id.
     */
    @Query("SELECT * FROM comment_details WHERE comment_id = :id")
    fun getByCommentId(id: String): CommentDetails?

    @Query("SELECT * FROM comment_details")
    fun getAll(): CommentPagingSource

    @Query("DELETE FROM comment_details")
    suspend fun deleteAll()

    @Query("DELETE FROM comment_details WHERE comment_id = :id")
    fun deleteByCommentId(id: String)

    /**
     * Updates comment_id for a row identified by oldId.
     */
    @Query("""
    UPDATE comment_details 
    SET 
        comment_id = :newId
    WHERE comment_id = :oldId
""")
    /**
     * Rewrites the key in place. When no row has oldId, no rows change.
     */
    suspend fun updateCommentId(oldId: String, newId: String)
}
