/*
 * Serializable response carrying a request's uuid, login, server type, status and order status
 * code. Equality, hashing and the text form all cover those same five fields, so two instances
 * with matching values are interchangeable in sets and maps.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name and the status_code key fix the wire names, so renaming the Kotlin
 * property does not change the JSON key.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.RequestIdResponse")
class RequestIdResponse(
    val uuid: String,
    val login: Long,
    val serverType: String,
    val status: String,
    @SerialName("status_code")
    val orderXStatusCode: OrderStatusCode
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestIdResponse) return false
        val otherPlayback = other
        
        if (uuid != otherPlayback.uuid) return false
        if (login != otherPlayback.login) return false
        if (serverType != otherPlayback.serverType) return false
        if (status != otherPlayback.status) return false
        return orderXStatusCode == otherPlayback.orderXStatusCode
    }
    
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // Each field is folded in as 31 times the running result plus its hash, over exactly the
        // fields equals compares, so equal objects hash equal.
        result = 31 * result + login.hashCode()
        result = 31 * result + serverType.hashCode()
        result = 31 * result + status.hashCode()
        return 31 * result + orderXStatusCode.hashCode()
    }
    
    override fun toString(): String {
        return "RequestIdResponse(uuid=$uuid, login=$login, serverType=$serverType, status=$status, orderXStatusCode=$orderXStatusCode)"
    }
}
