/*
 * Holds the presenter's view as a nullable reference set by attachView and cleared by detachView,
 * so callers check isViewAttached before using it; the three lateinit fields throw if read before
 * assignment.
 */
package com.zoho.invoice.base

import android.content.SharedPreferences
import com.zoho.invoice.clientapi.core.ZIApiController
import database.DatabaseAccessor

abstract class BasePresenter<V> {
    var mView: V? = null
    lateinit var mAPIRequestController: ZIApiController
    lateinit var mDataBaseAccessor: DatabaseAccessor
    lateinit var mSharedPreference: SharedPreferences

    fun attachView(view: V) {
        mView = view
    }

    fun detachView() {
        mView = null
    }

    fun isViewAttached(): Boolean {
        return mView != null
    }

}
