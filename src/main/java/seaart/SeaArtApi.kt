/*
 * Retrofit interface for three POST endpoints resolved against the base URL: a token request, then
 * task creation and batch progress queries that send the token in the Authorization header. create
 * builds a client with Gson conversion. Each method returns a Call that the caller must execute or
 * enqueue.
 */
package seaart

import app.auth.keys.KeyRequest
import app.auth.keys.KeyResponse
import app.progress.ProgressBody
import app.progress.ProgressResponse
import app.task.CreateTaskRequestBody
import app.task.CreateTaskResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The SeaArt image service: access token, text-to-image task, task progress. */
interface SeaArtApi {
    @POST("token")
    fun requestKey(@Body body: KeyRequest): Call<KeyResponse>

    @POST("task/text-to-img")
    fun createTask(@Header("Authorization") token: String, @Body body: CreateTaskRequestBody): Call<CreateTaskResponse>

    @POST("task/batch-progress")
    fun queryTasks(@Header("Authorization") token: String, @Body body: ProgressBody): Call<ProgressResponse>

    companion object {
        // The value ends with a slash, which Retrofit requires so that relative paths such as
        // "token" are appended to it.
        const val DEFAULT_URL = "https://openapi.seaart.ai/v1/api/"

        /** The setting "aidate.seaart.url" (a JVM property) points runs at a local stand-in. */
        fun baseUrl(): String = System.getProperty("aidate.seaart.url") ?: DEFAULT_URL

        // The default argument is evaluated on every call, so the system property is read when
        // each client is built. A base URL without a trailing slash makes Retrofit's baseUrl
        // throw.
        fun create(baseUrl: String = baseUrl()): SeaArtApi = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(SeaArtApi::class.java)
    }
}
