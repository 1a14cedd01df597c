package com.ixrevan.sns.internal.features.data.repository.common

import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.internal.core.data.network.ApiException
import com.ixrevan.sns.internal.core.data.network.toApiError
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.http.GET
import java.io.IOException

/** The data that the SDK's screens and use cases share, and the backend's calls about the applicant's access. */
open class CommonRepository @JvmOverloads constructor(private val api: CommonApi? = null) {
    private val applicantFlow = MutableStateFlow<Applicant?>(null)

    /** The applicant as last read from the backend; null until it is read. */
    val applicant: StateFlow<Applicant?>
        get() = applicantFlow

    /** Stores the applicant that the backend returned, for every screen that shows it. */
    fun setApplicant(value: Applicant?) {
        applicantFlow.value = value
    }

    /** The restriction that the backend reports for the applicant (e.g. a VPN), null when none; a failed call is the failure. */
    suspend fun getRestrictions(): Result<RestrictionsResponse?> = try {
        Result.success(checkNotNull(api) { "No backend" }.getRestrictions().restriction)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e.toApiError())
    }

    /**
     * The SDK state that [error] ends in: a refused token is Unauthorized, a connection failure a
     * NetworkError, any other backend error an InitialLoadingFailed.
     */
    fun mapError(error: Throwable): SNSSDKState.Failed = when (error) {
        is ApiException -> SNSSDKState.Failed(
            if (error.isUnauthorized) SNSSDKState.FailureType.Unauthorized else SNSSDKState.FailureType.InitialLoadingFailed,
            error.description,
            error,
        )
        is IOException -> SNSSDKState.Failed(SNSSDKState.FailureType.NetworkError, error.message, error)
        else -> SNSSDKState.Failed(SNSSDKState.FailureType.Unknown, error.message, error)
    }
}

/** The backend's calls about the applicant's access. */
interface CommonApi {
    @GET("/resources/applicants/-/restrictions")
    suspend fun getRestrictions(): RestrictionsBody
}

/** `GET /resources/applicants/-/restrictions`: the applicant's restriction, null when there is none. */
data class RestrictionsBody(val restriction: RestrictionsResponse?)
