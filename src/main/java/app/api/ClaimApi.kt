package app.api

import app.billing.DomainTreatment
import app.billing.TreatmentFieldSetters
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The claims service: treatments started at a clinic. Paths are relative to the claims host.
 */
interface ClaimApi {

    /**
     * Returning Response means a non-2xx reply comes back as a value to inspect, not as an
     * exception. A network failure still throws.
     */
    @POST("treatments")
    suspend fun createTreatment(@Body fields: TreatmentFieldSetters): Response<DomainTreatment>

    /**
     * The ref is URL-encoded into the path segment.
     */
    @GET("treatments/{treatmentRef}")
    suspend fun fetchTreatmentByTreatmentRef(@Path("treatmentRef") treatmentRef: String): Response<DomainTreatment>

    /**
     * One page of an account's treatments, newest first; page counts from 0.
     */
    @GET("treatments")
    suspend fun fetchMiniStatement(
        @Query("isActive") isActive: Long,
        @Query("accountRef") accountRef: String,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): Response<List<DomainTreatment>>
}
