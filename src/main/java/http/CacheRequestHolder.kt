package http

import okhttp3.Headers

/** A request as kept for the response cache: the headers it was sent with. */
class CacheRequestHolder(val headers: Headers)
