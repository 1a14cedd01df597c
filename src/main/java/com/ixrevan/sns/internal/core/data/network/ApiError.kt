package com.ixrevan.sns.internal.core.data.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrevan.sns.core.data.model.SNSException
import retrofit2.HttpException
import java.io.IOException

/**
 * An error the backend answered with: its HTTP [code], `errorName` and `description`. A 401 (token
 * not valid) is critical: it ends the step.
 */
class ApiException(val code: Int, val errorName: String?, val description: String?, cause: Throwable? = null) :
    SNSException("$code ${errorName.orEmpty()}: ${description.orEmpty()}", cause, critical = code == 401) {

    val isUnauthorized: Boolean
        get() = code == 401
}

/** Reads the backend's error body of an [HttpException]; other errors are returned as they are. */
fun Throwable.toApiError(): Throwable {
    if (this !is HttpException) {
        return this
    }
    val body = try {
        response()?.errorBody()?.string()
    } catch (e: IOException) {
        null
    }
    val json = try {
        body?.let { Gson().fromJson(it, JsonObject::class.java) }
    } catch (e: RuntimeException) {
        null
    }
    return ApiException(
        code(),
        json?.get("errorName")?.takeUnless { it.isJsonNull }?.asString,
        json?.get("description")?.takeUnless { it.isJsonNull }?.asString ?: message(),
        this,
    )
}
