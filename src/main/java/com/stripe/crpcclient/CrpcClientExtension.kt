/*
 * Lets synchronous callers use the coroutine-based suspendingPost: blockingPost runs it inside
 * runBlocking, so the calling thread waits for the response, and every argument passes through
 * unchanged.
 */
package com.stripe.crpcclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.runBlocking

fun <M : Message<M, *>, RE : Message<RE, *>> CrpcClient.blockingPost(
    service: String,
    method: String,
    message: RE,
    requestProtoAdapter: ProtoAdapter<RE>,
    responseProtoAdapter: ProtoAdapter<M>,
    headers: Map<String, String> = emptyMap()
): CrpcResponse<M> = runBlocking {
    suspendingPost(service, method, message, requestProtoAdapter, responseProtoAdapter, headers)
}
