package util

import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.o
import com.android.billingclient.api.s
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

object IAPUtil {

    /**
     * Returns field b of the response only when its code a.a is 0, otherwise null.
     */
    suspend fun queryPurchasesFromBillingClient(billingClient: b_2): Any? {
        val param = s.a_2().also { builder ->
            builder.a = "subs"
        }.run {
            s(this)
        }

        // Completed by the e_2 listener through its a field. await has no timeout, so it suspends
        // until the listener fires.
        val deferred = CompletableDeferred<o>()
        billingClient.a(
            param,
            e_2().also { listener ->
                listener.a = deferred
            }
        )

        val responseResult = deferred.await()
        with(responseResult) {
            if (a.a == 0) {
                return b
            }
            return null
        }
    }

    /**
     * runBlocking blocks the calling thread until the query finishes.
     */
    fun queryPreviousPurchases(billingClient: c_2): List<*>? {
        var result: Any? = null
        runBlocking {
            result = queryPurchasesFromBillingClient(billingClient)
        }
        // Throws ClassCastException if the value is neither null nor a List.
        return result as List<*>?
    }
}
