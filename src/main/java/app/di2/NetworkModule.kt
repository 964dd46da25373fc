package app.di2

import android.content.Context
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.common.RequestInterceptor
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.APIUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network bindings of the app component, as a Hilt module provides them: one OkHttp client with
 * the app's API headers and the organization id, and one Retrofit on the API root that APIUtil
 * builds its URLs on; the Retrofit services the injected repositories take are created from it.
 */
object NetworkModule {

    /** The API root, "https://[region-]<apiPrefix><domain>/api/v3/", as APIUtil.buildApiUrl starts its URLs. */
    @JvmStatic
    fun provideBaseUrl(): String = APIUtil.buildApiUrl("").substringBefore('?')

    /**
     * Adds organization_id to each request's query the way APIUtil.buildApiUrl does (supported
     * products, an organization chosen), read at request time; a request naming one keeps its own.
     */
    class OrganizationIdInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val orgId = DensityUtils.getOrganizationId()
            if (!APIUtil.isSupportedProduct || orgId.isEmpty() || request.url.queryParameter("organization_id") != null) {
                return chain.proceed(request)
            }
            val url = request.url.newBuilder().addQueryParameter("organization_id", orgId).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /** The client ConfigFunction builds (RequestInterceptor over the delegate's API headers) plus the organization id. */
    @JvmStatic
    fun provideOkHttpClient(context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor(BaseAppDelegate.instance!!, context))
            .addInterceptor(OrganizationIdInterceptor())
            .build()

    @JvmStatic
    fun provideRetrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(provideBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(BaseAppDelegate.gson))
            .build()
}
