/*
 * Holds one signed-in account's profile and moves it between components as a Parcelable, using a
 * fixed field order in writeToParcel and the private Parcel constructor. It also loads the
 * account's photo. loadPhotoInto gets a token off the main thread and hands it to
 * loadPhotoWithToken. That method calls fetchProfile and passes the response to refreshProfile.
 * refreshProfile compares the server's update times with the stored user row, evicts stale image
 * cache entries, queues the image request, and for the current user writes changed profile fields
 * back to the database.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.erp.retail.R
import imageloader.ImageRequestHelper
import app.image.UserSession
import org.json.JSONArray
import org.json.JSONException

open class UserData() : Parcelable {
    @JvmField
    var locale: String? = ""
    @JvmField
    var gender: String? = ""
    @JvmField
    var firstName: String? = ""
    @JvmField
    var lastName: String? = ""
    @JvmField
    var profileJson: String? = ""
    @JvmField
    var photoUpdatedTime: String? = ""
    @JvmField
    var updatedTime: String? = ""
    @JvmField
    var timeZone: String? = ""
    @JvmField
    var email: String? = null
    @JvmField
    var location: String? = null
    /**
     * zuid is the account's identity: equals compares only this field, and the photo cache key and
     * database lookups are keyed by it.
     */
    @JvmField
    var zuid: String? = null
    @JvmField
    var displayName: String? = null
    @JvmField
    var currentScopes: String? = null
    @JvmField
    var accountsBaseUrl: String? = null
    @JvmField
    var isSsoAccount: Boolean = false
    /**
     * Carried across parcels with writeByteArray and createByteArray; nothing in this class fills
     * it.
     */
    @JvmField
    var photoBytes: ByteArray? = null

    @JvmField
    var isCurrentUser: Boolean = false
    /**
     * Defaults to the string "0" when neither constructor that sets it is used.
     */
    @JvmField
    var appLockStatus: String? = "0"
    @JvmField
    var isVerified: Boolean = false
    @JvmField
    var isActive: Boolean = false
    /**
     * Set only on loadPhotoWithToken's failure path, so it holds a null or invalid token.
     */
    @JvmField
    var token: IAMToken? = null

    /**
     * Lazily parsed cache of profileJson, filled by getProfile.
     */
    @JvmField
    var profile: JSONArray? = null

    /**
     * Parses profileJson only while the cache is null, so a successful parse happens once. A null
     * or empty profileJson returns null. A parse that keeps failing is retried on every call.
     */
    fun getProfile(): JSONArray? {
        if (profile == null) {
            if (profileJson != null && profileJson!!.isNotEmpty()) {
                try {
                    profile = JSONArray(profileJson)
                } catch (ex: JSONException) {
                    // a malformed profile leaves the cached array unset
                }

            }
        }
        return profile

    }

    /**
     * Callback pair for reporting a fetched user or an error code.
     */
    interface UserFetchListener {
        fun onSuccess(userData: UserData)
        fun onError(e: IAMErrorCodes)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one must be
     * mirrored in the other. isCurrentUser, isVerified, isActive, token, profileJson,
     * photoUpdatedTime and updatedTime are not in the parcel, so an unparcelled copy keeps their
     * defaults.
     */
    private constructor(`in`: Parcel) : this() {
        email = `in`.readString()
        location = `in`.readString()
        zuid = `in`.readString()
        displayName = `in`.readString()
        currentScopes = `in`.readString()
        accountsBaseUrl = `in`.readString()
        photoBytes = `in`.createByteArray()
        isSsoAccount = `in`.readByte().toInt() != 0
        locale = `in`.readString()
        gender = `in`.readString()
        firstName = `in`.readString()
        timeZone = `in`.readString()
        lastName = `in`.readString()
        appLockStatus = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any exception from building the DCL data, including one from a null profile, is turned into
     * a null return.
     */
    fun toDCLData(): DCLData? {
        try {
            return DCLData.getInstance(getProfile(), location)
        } catch (e: Exception) {
            return null
        }

    }


    /**
     * Equal only when both zuids are non-null and match. Two objects with null zuids are never
     * equal, not even an object compared with itself.
     */
    override fun equals(obj: Any?): Boolean {
        val model = obj as? UserData
        return if (model != null) zuid != null && zuid == model.zuid else false
    }

    /**
     * Shorter form that leaves locale, gender, time zone, the update times and profileJson at
     * their defaults.
     */
    constructor(
        zuid: String?, email: String?, name: String?,
        issso: Boolean, location: String?, currScopes: String?,
        URL: String?, iscurrent: Boolean, app_lock_status: String?,
        verificationReqd: Boolean, active: Boolean,
        firstName: String?, lastName: String?
    ) : this() {
        this.zuid = zuid
        this.email = email
        this.displayName = name
        this.isSsoAccount = issso
        this.location = location
        this.currentScopes = currScopes
        this.accountsBaseUrl = URL
        this.isCurrentUser = iscurrent
        this.appLockStatus = app_lock_status
        this.isVerified = verificationReqd
        this.isActive = active
        this.firstName = firstName
        this.lastName = lastName
    }

    constructor(
        zuid: String?, email: String?, name: String?, issso: Boolean, location: String?,
        currScopes: String?, URL: String?, iscurrent: Boolean,
        locale: String?, gender: String?, fname: String?, lname: String?,
        timeZone: String?, photoUpdatedTime: String?, updatedTime: String?,
        app_lock_status: String?, verificationReqd: Boolean, active: Boolean, profileJson: String?
    ) : this() {
        this.zuid = zuid
        this.email = email
        this.displayName = name
        this.isSsoAccount = issso
        this.location = location
        this.currentScopes = currScopes
        this.accountsBaseUrl = URL
        this.isCurrentUser = iscurrent
        this.gender = gender
        this.locale = locale
        this.timeZone = timeZone
        this.firstName = fname
        this.lastName = lname
        this.photoUpdatedTime = photoUpdatedTime
        this.updatedTime = updatedTime
        this.appLockStatus = app_lock_status
        this.isVerified = verificationReqd
        this.isActive = active
        this.profileJson = profileJson
    }


    /**
     * Covers only the fields that also go into the parcel, minus photoBytes.
     */
    override fun toString(): String {
        return "email='" + email + '\''.toString() + "\n" +
                ", location='" + location + "\'\n" +
                ", zuid='" + zuid + "\'\n" +
                ", displayName='" + displayName + "\'\n" +
                ", currScopes='" + currentScopes + "\'\n" +
                ", accountsBaseURL='" + accountsBaseUrl + "\'\n" +
                ", isSSOAccount='" + isSsoAccount + "\'\n" +
                ", locale='" + locale + "\'\n" +
                ", gender='" + gender + "\'\n" +
                ", firstName='" + firstName + "\'\n" +
                ", timeZone='" + timeZone + "\'\n" +
                ", lastName='" + lastName + "', appLockStatus='" + appLockStatus + '\''


    }

    /**
     * The SSO flag is written as one byte, 1 or 0, and read back as "non-zero means true".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(location)
        dest.writeString(zuid)
        dest.writeString(displayName)
        dest.writeString(currentScopes)
        dest.writeString(accountsBaseUrl)
        dest.writeByteArray(photoBytes)
        dest.writeByte((if (isSsoAccount) 1 else 0).toByte())

        dest.writeString(locale)
        dest.writeString(gender)
        dest.writeString(firstName)
        dest.writeString(timeZone)
        dest.writeString(lastName)
        dest.writeString(appLockStatus)
    }

    /**
     * Returns the response from a GET request sent with the token's headers. With a custom
     * accounts URL set, the path is appended directly and no query is added. Otherwise the
     * accounts URL for this user goes through transformURL and gets include=emails,locale,photo
     * appended. The call blocks, so callers run it off the main thread.
     */
    fun fetchProfile(context: Context, token: IAMToken): IAMNetworkResponse {
        val header = token.headerMap()
        val networkingUtil = NetworkingUtil.getInstance(context)
        var urlString: String
        val isHTTPS = IAMConfig.getInstance().customAccountsUrl
        if (!isHTTPS.isNullOrEmpty()) {
            urlString = isHTTPS + "/api/v1/user/self/profile"

        } else {
            val infoUrl = Uri.parse(URLUtils.getAccountsURL(context, this))
            val queryParams = hashMapOf("include" to "emails,locale,photo")
            val builder = Uri.parse(IAMOAuth2SDK.getInstance(context).transformURL(this, "$infoUrl/api/v1/user/self/profile"))
            val response = URLUtils.appendQueryParams(builder, queryParams)
            urlString = response.toString()

        }
        return networkingUtil.get(urlString, header)

    }

    /**
     * Starts with an assumed new photo link. A failed response or a JSON error sets it to false;
     * otherwise updatePhotoUpdatedTime decides.
     */
    fun refreshProfile(
        context: Context,
        token: IAMToken,
        networkResponse: IAMNetworkResponse,
        callback: ImageRequestHelper.Callback?
    ) {
        val isCircleCrop: Boolean? = true
        var newProfileLink = true
        if (networkResponse.success) {
            val profileData = networkResponse.responseJson
            try {
                val profileObj = profileData.getJSONObject("profile")
                newProfileLink = updatePhotoUpdatedTime(
                    context,
                    profileObj.optString("photo_updated_time")
                )
            } catch (e: Exception) {
                Util.logException(e)
                newProfileLink = false
            }

        } else {
            // The exception is attached to the error code as its trace and is not rethrown.
            networkResponse.iamErrorCode.setTrace(networkResponse.exception)
            newProfileLink = false
        }
        // The photo URL is built the same two ways as the profile URL in fetchProfile, only
        // without query parameters.
        var access_url: String
        val isHTTPS = IAMConfig.getInstance().customAccountsUrl
        if (!isHTTPS.isNullOrEmpty()) {
            val uri = "/api/v1/user/self/photo"
            access_url = isHTTPS + uri
        } else {

            val accountsURL = URLUtils.getAccountsURL(context, this)
            val photo = "/api/v1/user/self/photo"
            val urlString = Uri.parse(accountsURL)
            access_url = IAMOAuth2SDK.getInstance(context).transformURL(this, "$urlString$photo")

        }


        // Cache key for this user's photo, made of the photo URL plus "-" plus zuid. It keeps
        // photos of different accounts apart even when they share the same URL.
        val infoUrl = "$access_url-$zuid"

        // Only when the photo time changed are this key's disk and memory entries evicted, so the
        // request below cannot be served the old image.
        if (newProfileLink) {
            val imageLoader = Coil.imageLoader(context)
            try {
                imageLoader.diskCache?.remove(infoUrl)
            } catch (e: Exception) {
            }

            try {
                imageLoader.memoryCache?.remove(MemoryCache.Key(infoUrl))
            } catch (e: Exception) {
            }


        }

        val placeholder = ContextCompat.getDrawable(context, R.drawable.profile_avatar)
        val error = ContextCompat.getDrawable(context, R.drawable.com)
        // The !! makes this throw when zuid is null.
        val session = UserSession(access_url, zuid!!)
        val headers = token.headerMap()


        // isCircleCrop is fixed to true above, so the circle-crop branch is the one that runs.
        if (false == isCircleCrop) {
            ImageRequestHelper.enqueue(
                context, ImageRequestHelper.createRequest(context, session, headers, callback, infoUrl, null, newProfileLink))
        } else {
            val transformation = CircleCropTransformation()
            val initializer = ImageRequestHelper.createRequest(context, session, headers, callback, infoUrl, transformation, newProfileLink)
            // The transformation is also set on the builder returned by createRequest, besides
            // being passed into it.
            initializer.transformations(transformation)
            ImageRequestHelper.enqueue(context, initializer)

        }

        val iamoAuth2SDK = IAMOAuth2SDK.getInstance(context)
        val currentUser = IAMOAuth2SDKImpl.currentUser
        // Profile fields are synced only when this object is flagged current and its zuid matches
        // the SDK's current user.
        if (isCurrentUser && currentUser != null && currentUser.zuid!! == zuid) {
            if (networkResponse.success) {
                val userData = networkResponse.responseJson
                try {
                    val profileObj = userData.getJSONObject("profile")
                    val new_update_time = profileObj.optString("updated_time")
                    var somethingChanged = false
                    DBHelper.getInstance(context)
                    val mU = DBHelper.database.userDao().getUser(zuid)
                    // Comparing updated_time with the stored row is what decides whether anything
                    // changed. When the key is missing, optString gives an empty string, which
                    // only matches a stored empty string.
                    if (mU.updatedTime != new_update_time) {
                        DBHelper.getInstance(context)
                        DBHelper.database.userDao().updateUpdatedTime(zuid, new_update_time)
                        somethingChanged = true
                    }
                    // The in-memory fields are overwritten only after the database time is
                    // updated, then pushed to the SDK's current user and saved as a whole.
                    if (somethingChanged) {
                        gender = profileObj.optString("gender")
                        locale = profileObj.optString("locale")
                        firstName = profileObj.optString("first_name")
                        lastName = profileObj.optString("last_name")
                        timeZone = profileObj.optString("time_zone")
                        updatedTime = new_update_time
                        iamoAuth2SDK.updateCurrentUser(this)
                        DBHelper.getInstance(context)
                        DBHelper.saveUser(this)
                    }
                } catch (e: Exception) {

                    Util.logException(e)

                }

            } else {
                networkResponse.iamErrorCode.setTrace(networkResponse.exception)
            }
        }
    }

    /**
     * Returns false when the stored photo time equals the new one, for example "100" stored and
     * "100" received. Otherwise it saves the new time and clears the image loader's whole memory
     * and disk caches, not just this user's entry, and returns true.
     */
    fun updatePhotoUpdatedTime(context: Context, photoUpdatedTime: String): Boolean {
        DBHelper.getInstance(context)
        val mU = DBHelper.database.userDao().getUser(zuid)
        // A null stored time never counts as equal, so the first call always stores a value and
        // reports a change.
        if (mU.photoUpdatedTime != null && mU.photoUpdatedTime == photoUpdatedTime) return false
        DBHelper.getInstance(context)
        // The row is read again and that second copy is the one updated.
        val mUser = DBHelper.database.userDao().getUser(zuid)
        mUser.photoUpdatedTime = photoUpdatedTime

        DBHelper.database.userDao().update(mUser)
        val imagecahce = Coil.imageLoader(context)
        try {
            imagecahce.memoryCache?.clear()
        } catch (e: Exception) {

        }

        try {
            imagecahce.diskCache?.clear()
        } catch (e: Exception) {
        }

        return true
    }


    fun loadPhotoInto(imageView: ImageView) {
        val context = imageView.context
        // SSO accounts skip the token and profile fetch. The photo comes from a content-provider
        // URI that ends with the zuid, loaded through a newly built ImageLoader with circle crop
        // and the avatar as placeholder and error image.
        if (isSsoAccount) {
            val imageLoader = ImageLoader.Builder(context).build()
            val photoUri = Uri.parse("content://com.zoho.accounts.oneauth.profilepictureprovider/profile/" + zuid)

            val request = ImageRequest.Builder(context)
                .data(photoUri)
                .target(imageView)
                .transformations(CircleCropTransformation())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.profile_avatar))
                .error(ContextCompat.getDrawable(context, R.drawable.profile_avatar))
                .transformations(CircleCropTransformation())
                .build()

            imageLoader.enqueue(request)

            return
        }

        // Success shows the bitmap; any failure code falls back to the avatar drawable.
        val callback = object : ImageRequestHelper.Callback {
            override fun onSuccess(bitmap: Bitmap?) {
                imageView.setImageBitmap(bitmap)

            }

            override fun onFailure(Errorcode: ImageErrorCodes) {
                val placeholder = ContextCompat.getDrawable(context, R.drawable.profile_avatar)
                imageView.setImageDrawable(placeholder)
            }
        }

        // Token retrieval can block, so on the main thread it runs in an AsyncTask and continues
        // in onPostExecute. Off the main thread it is called directly.
        if (Util.isMainThread()) {
            object : AsyncTask<Void, Void, IAMToken>() {
                override fun doInBackground(vararg voids: Void): IAMToken? {

                    return IAMOAuth2SDKImpl.getInstance(context).getToken(this@UserData)
                }

                override fun onPostExecute(token: IAMToken?) {
                    super.onPostExecute(token)
                    loadPhotoWithToken(context, token, callback)
                }
            }.execute()
        } else {

            loadPhotoWithToken(context, IAMOAuth2SDKImpl.getInstance(context).getToken(this), callback)
        }


    }

    /**
     * A null or invalid token goes straight to the failure path. A valid one leads to a profile
     * fetch and then refreshProfile, with the fetch moved into an AsyncTask when called on the
     * main thread so it does not block.
     */
    fun loadPhotoWithToken(context: Context, token: IAMToken?, callback: ImageRequestHelper.Callback?) {
        if (token != null) {
            IAMOAuth2SDK.getInstance(context)
            if (Util.isValidToken(token)) {
                if (Util.isMainThread()) {
                    object : AsyncTask<Void, Void, IAMNetworkResponse?>() {
                        override fun doInBackground(vararg voids: Void): IAMNetworkResponse {

                            return fetchProfile(context, token)
                        }


                        override fun onPostExecute(networkResponse: IAMNetworkResponse?) {
                            super.onPostExecute(networkResponse)
                            // The !! assumes fetchProfile always returns a response, which its
                            // non-null return type guarantees.
                            refreshProfile(context, token, networkResponse!!, callback)
                        }


                    }.execute()
                    return
                }
                val networkResponse = fetchProfile(context, token)
                refreshProfile(context, token, networkResponse, callback)
                return
            }
        }
        this.token = token
        // The !! means a null callback throws here instead of reporting the failure.
        callback!!.onFailure(ImageErrorCodes.PHOTO_FETCH_FAILED)
    }

    companion object {
        /**
         * Parcelable entry point used when unparcelling; it delegates to the private Parcel
         * constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = object : Parcelable.Creator<UserData> {
            override fun createFromParcel(`in`: Parcel): UserData {
                return UserData(`in`)
            }

            override fun newArray(size: Int): Array<UserData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
