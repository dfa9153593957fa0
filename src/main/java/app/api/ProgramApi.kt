package app.api

import app.domain.DomainAccount
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The programs service as the treatment history reads it. Paths are relative to the programs host.
 */
interface ProgramApi {

    /**
     * A non-2xx reply comes back inside Response rather than as an exception.
     */
    @GET("users/{userRef}/accounts")
    suspend fun fetchAccountsByUserRef(@Path("userRef") userRef: Long): Response<List<DomainAccount>>
}
