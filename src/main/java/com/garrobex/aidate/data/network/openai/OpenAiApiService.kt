package com.garrobex.aidate.data.network.openai

import com.garrobex.aidate.data.network.openai.models.AiRequestBodyDto
import com.garrobex.aidate.data.network.openai.models.AiResponseDto
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The chat-completions service (AiRepositoryImpl names it ChatApiService, the DI module OpenAiApi).
 * Calls without a key parameter get RemoteConfigManager.getOpenAiKey() as a Bearer header.
 */
interface OpenAiApiService {
    @POST("chat/completions")
    suspend fun generateMessage(@Body body: AiRequestBodyDto): Response<AiResponseDto>

    @POST("chat/completions")
    suspend fun generateMessageV2(@Body body: AiRequestBodyDto): Response<AiResponseDto>

    @POST("chat/completions")
    suspend fun sendSingleMessage(@Header("Authorization") apiKey: String, @Body body: AiRequestBodyDto): Response<AiResponseDto>

    companion object {
        const val DEFAULT_BASE_URL = "https://api.openai.com/v1/"

        /** The setting `aidate.openai.url` (a system property) points runs at a local stand-in. */
        fun baseUrl(default: String = DEFAULT_BASE_URL): String = System.getProperty("aidate.openai.url") ?: default

        /** The reply timeout, 12 s unless the setting `aidate.openai.timeout` says otherwise. */
        fun timeoutMillis(): Long = System.getProperty("aidate.openai.timeout")?.toLongOrNull() ?: 12000L

        fun create(url: String = baseUrl()): OpenAiApiService {
            val client = OkHttpClient.Builder().readTimeout(timeoutMillis(), TimeUnit.MILLISECONDS).addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(if (request.header("Authorization") != null) request else
                    request.newBuilder().header("Authorization", "Bearer " + RemoteConfigManager.getOpenAiKey()).build())
            }.build()
            return Retrofit.Builder().baseUrl(baseUrl(url)).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(OpenAiApiService::class.java)
        }
    }
}
