package app.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The media API under the baseUrl setting; DefaultHelper adds its headers. The link goes into
 * the query as it is, as in HomeFragment's requests.
 */
interface ApiService {
    @GET("index")
    fun media(@Query(value = "url", encoded = true) link: String): Call<String>

    @GET("story/index")
    fun stories(@Query(value = "url", encoded = true) linkOrUsername: String): Call<String>
}
