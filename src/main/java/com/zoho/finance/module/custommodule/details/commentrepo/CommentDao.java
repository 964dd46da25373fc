/*
 * Room DAO for comments that takes all its queries from CommentDetailsDao.
 */
package com.zoho.finance.module.custommodule.details.commentrepo;

import androidx.room.Dao;

import app.comments.db.CommentDetailsDao;

@Dao
public interface CommentDao extends CommentDetailsDao {
}
