/*
 * Generates character images through the SeaArt API and stores generated characters locally. An
 * access token is cached in private shared preferences and reused until its stored time passes.
 * The task request is built from remote config with a bundled fallback, and the request's tags are
 * substituted into the prompt. A task is created, retrying once with a fresh token, then polled
 * until an image URL arrives. Glide downloads that image, and the original and a processed copy
 * are saved to cache. Failures are written to a Firestore collection and to analytics.
 */
package app.repository

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.character.db.CharacterDao
import app.character.model.GeneratedCharacter
import app.chat.model.LikeStatus
import app.chat.model.Sex
import com.garrobex.aidate.data.mappers.toEntity
import app.entity.CharacterEntity
import app.generator.state.BitmapProcessor
import app.generator.state.GeneratorFeature
import seaart.SeaArtApi
import app.auth.keys.KeyRequest
import app.progress.ProgressBody
import app.progress.ProgressResponse
import app.task.CreateTaskRequestBody
import app.task.CreateTaskResponse
import app.task.withPrompt
import ai.model.AiRequest
import ai.model.AiResult
import com.bumptech.glide.Glide
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class SeaArtGeneratorRepositoryImpl(
    private val characterDao: CharacterDao,
    private val context: Context,
    private val seaArtApi: SeaArtApi,
    private val imageStore: BitmapProcessor,
    private val firestore: FirebaseFirestore
) : GeneratorFeature {


    /**
     * Holds "key" and "valid_till_time", written only by requestSeaArtAccessToken and read by
     * generateImage.
     */
    private val preferences = context.getSharedPreferences("sea_art_generator", Context.MODE_PRIVATE)

    override fun createCharacter(generatedCharacter: GeneratedCharacter): CharacterEntity {
        val count = characterDao.countCharacters()
        // Ids follow the row count: an empty table starts at 1000, and 5 rows give id 6.
        var id = if (count == 0) 1000 else count + 1
        val dm = Character(
            id = id,
            name = generatedCharacter.name,
            age = generatedCharacter.age,
            gender = Sex.FEMALE,
            exp = 0,
            role = generatedCharacter.relationshipPrompt,
            avatarUrl = generatedCharacter.avatarUrl,
            description = generatedCharacter.description,
            likedStateFromCharacter = LikeStatus.LIKED,
            likedStateFromUser = LikeStatus.LIKED,
            personality =  generatedCharacter.personality,
            baseGalleryUrl = "",
            status = "active",
            greatings = "Introduce yourself and try to excite me",
            timeWhenLiked = System.currentTimeMillis(),
            notificationStatus = Character.NotificationStatus.DEFAULT,
            interests = generatedCharacter.hobbiesPrompt,
            occupation =  generatedCharacter.occupation,
            prompt1 = "", prompt2 = "", prompt3 = "", priority = 0
        )
        val character = dm.toEntity()
        // The mapped entity is stored and the same instance returned, so callers see the assigned
        // id.
        characterDao.addCharacter(character)
        return character
    }

    override suspend fun generateImage(request: AiRequest.PerfectGirl): AiResult {
        val startTime = System.currentTimeMillis()
        var time = preferences.getLong("valid_till_time", 0L)
        val savedKey = preferences.getString("key", "") ?: ""
        val currentTime = System.currentTimeMillis()
        // The cached key is reused only while the current time is below the stored valid_till_time
        // and the key is non-blank; otherwise a new token is fetched, and that call may throw
        // IOException.
        var key =
            if (currentTime < time && savedKey.isNotBlank()) savedKey else requestSeaArtAccessToken()
        // A blank token triggers one more token request, whose result is discarded, before
        // failing.
        if (key.isNullOrBlank()) {
            requestSeaArtAccessToken()
            return createErrorResult(request, "Failed to get access token")
        }
        val gson = Gson()
        // The seven tags fill the placeholders in fixed order, %ethnicity from tags[0] through
        // %age from tags[6], so tags needs at least seven entries or indexing throws. Any word
        // still holding '%' is then dropped: "a %ethnicity girl %pose" with tags[0]="latina"
        // becomes "a latina girl". A null prompt yields an empty string.
        val createTaskRequestBody = (try {
            // The JSON parameters come from Firebase Remote Config.
            val parameters = FirebaseRemoteConfig.getInstance().getString("SEA_ART_GENERATOR_PARAMETERS")
            (gson.fromJson(parameters, CreateTaskRequestBody::class.java)?.takeUnless {
                // A blank remote value discards any parse result, so the bundled default is parsed
                // instead.
                parameters.isNullOrBlank()
            } ?: gson.fromJson(
                RemoteConfigManager.defaults["SEA_ART_GENERATOR_PARAMETERS"] as String,
                CreateTaskRequestBody::class.java
            ))!!
        } catch (e: IllegalStateException) {
            // A remote config error falls back to the bundled default.
            gson.fromJson(
                RemoteConfigManager.defaults["SEA_ART_GENERATOR_PARAMETERS"] as String,
                CreateTaskRequestBody::class.java
            )!!
        } catch (e: JsonParseException) {
            // So does an unparsable remote value.
            gson.fromJson(
                RemoteConfigManager.defaults["SEA_ART_GENERATOR_PARAMETERS"] as String,
                CreateTaskRequestBody::class.java
            )!!
        }).let { requestBody ->
            CreateTaskRequestBody.withPrompt(
                requestBody.prompt?.replace(
                    "%ethnicity",
                    request.tags[0]
                )?.replace(
                    "%bodyType",
                    request.tags[1]
                )?.replace(
                    "%faceStyle",
                    request.tags[2]
                )?.replace(
                    "%hairStyle",
                    request.tags[3]
                )?.replace(
                    "%hairColor",
                    request.tags[4]
                )?.replace(
                    "%clothes",
                    request.tags[5]
                )?.replace(
                    "%age",
                    request.tags[6]
                )?.split(" ")
                    ?.filter { !it.contains('%') }
                    ?.joinToString(" ").orEmpty(),
                requestBody
            )
        }
        var response: CreateTaskResponse? = try {
            // A network or conversion exception here becomes null and is handled like a rejected
            // request.
            seaArtApi.createTask(key, createTaskRequestBody).execute().body()
        } catch (e: Exception) {
            null
        }
        // Any outcome other than code 10000, including a null response, refreshes the token and
        // retries once. This retry is not wrapped in try, so its exceptions reach the caller, and
        // a null body returns a failure.
        if (response?.createTaskStatus?.code != 10000) {
            key = requestSeaArtAccessToken()
            response = seaArtApi.createTask(key, createTaskRequestBody)
                .execute().body() ?: return createErrorResult(request, "Failed to create task")
        }


        // After the retry the code is checked again, so a second rejection yields an empty task
        // id.
        val taskId = if (response.createTaskStatus?.code == 10000) response.createTaskData?.id.orEmpty() else ""
        if (taskId.isBlank()) return createErrorResult(request, "Failed to get task id")


        // startTime is passed on so the elapsed time covers token, task creation and polling.
        return pollTaskResult(request, key, taskId, startTime)
    }

    /**
     * Every failure is recorded twice, as a Firestore entry and as an analytics event.
     */
    private fun createErrorResult(request: AiRequest.PerfectGirl, reason: String): AiResult.Failure {
        logStatistic(reason)
        Firebase.analytics.logEvent("sea_art_error", Bundle().apply { putInt("item", 1) })
        return AiResult.Failure(request, reason)
    }

    // Polls the task up to 12 times, 2.5 s apart, and saves the original and processed image once it succeeds.
    private suspend fun pollTaskResult(
        request: AiRequest.PerfectGirl,
        key: String,
        taskId: String,
        startTimeMillis: Long
    ): AiResult {
        var attempts = 0
        var lastResponse: ProgressResponse? = null
        // The call is built once and cloned on each attempt, because a Retrofit Call can execute
        // only once.
        val call = seaArtApi.queryTasks(key, ProgressBody(taskId = arrayListOf(taskId)))
        while (attempts < 12) {
            attempts += 1
            // The delay comes before each query, so the first check happens after 2.5 s and twelve
            // attempts wait 30 s in total.
            delay(2500)
            val response = try {
                call.clone().execute().body()
            } catch (e: Exception) {
                null
            } ?: continue
            Log.d("SeaArtGeneratorRepositoryImpl", "Progress response: $response")
            // Only the response from attempt 11 is kept for the final log; if that attempt failed,
            // the log records "null".
            if (attempts == 11) {
                lastResponse = response
            }
            // The task is matched by id, not taken by position.
            val task = response.payload?.tasks?.firstOrNull {
                it.taskId == taskId
            }
            if (task?.status == "finish") {
                // Codes 4 and 5 on a finished task end polling at once, without further attempts.
                if (task.code == 4) {
                    logStatistic("First task was canceled or deleted", task.toString())
                    break
                }
                if (task.code == 5) {
                    logStatistic("First task was canceled or deleted", task.toString())
                    break
                }
                // A finished task also needs the envelope to report code 10000 and "success".
                // Otherwise, or if there is no URL or the download fails, polling simply
                // continues.
                if (response.status?.code == 10000 && response.status?.status == "success") {
                    val url = task.images?.firstOrNull()?.url
                    if (url != null) {
                        val image = try {
                            // Blocks the coroutine's thread until the bitmap loads, with a 10 s
                            // timeout; any failure becomes null.
                            Glide.with(context).asBitmap().timeout(10000).load(url).submit().get()
                        } catch (e: Exception) {
                            null
                        }
                        if (image != null) {
                            Firebase.analytics.logEvent(
                                "generation_time",
                                Bundle().apply {
                                    putLong("time", System.currentTimeMillis() - startTimeMillis)
                                }
                            )
                            // The original and the processed bitmap are saved as separate cache
                            // files; the processed one is returned as imagePathSquared.
                            val pathToOriginal = imageStore.saveToCache(image!!)
                            val pathToBlurred =
                                imageStore.process(image).let { imageStore.saveToCache(it) }
                            return AiResult.Success(
                                aiRequest = request,
                                imagePath = pathToOriginal.absolutePath,
                                imagePathSquared = pathToBlurred.absolutePath
                            )
                        }
                    }
                }
            }
        }
        // Reached after twelve attempts or a cancel break.
        logStatistic("Failed to get task result", lastResponse.toString())
        return AiResult.Failure(request, "Failed to get task result")
    }

    private fun logStatistic(message: String, response: String? = null) {
        // linkedMapOf keeps "message" ahead of "api_response" in the stored document.
        val map = linkedMapOf("message" to message)
        if (response != null) map["api_response"] = response
        // Each entry is a document keyed by the current time in milliseconds; the write is not
        // awaited.
        firestore.collection("sea_art_generator_statistics")
            .document(System.currentTimeMillis().toString())
            .set(map)
    }

    /** Asks the image service for an access token ahead of the first generation; a failure is kept silent. */
    override suspend fun checkAvailability() {
        // The call runs on the IO dispatcher, and runCatching swallows its exceptions; a
        // successful token is still cached as a side effect.
        withContext(Dispatchers.IO) { runCatching { requestSeaArtAccessToken() } }
    }

    @Throws(IOException::class)
    fun requestSeaArtAccessToken(): String {
        // This is a synchronous request, so a network error throws IOException, as declared.
        val response = seaArtApi.requestKey(KeyRequest()).execute()
        // An HTTP failure, a missing body or a status code other than 10000 returns "" and leaves
        // the cached values untouched.
        if (!response.raw().isSuccessful) return ""
        val body = response.body() ?: return ""
        if (body.status?.code != 10000) {
            return ""
        }

        val token: String = try {
            body.data?.accessToken.orEmpty()
        } catch (e: Exception) {
            ""
        }
        // expiresIn is stored unchanged as valid_till_time, which generateImage compares with
        // currentTimeMillis; a missing value stores 0, so that key is never reused from cache.
        val time = body.data?.expiresIn ?: 0L
        preferences.edit()
            .putString("key", token)
            .putLong("valid_till_time", time)
            .apply()
        return token
    }
}
