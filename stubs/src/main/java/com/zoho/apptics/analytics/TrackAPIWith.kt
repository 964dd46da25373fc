// Stand-in for the analytics SDK's annotation that marks a Retrofit call to be tracked under an API id.
package com.zoho.apptics.analytics

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAPIWith(val apiId: Int)
