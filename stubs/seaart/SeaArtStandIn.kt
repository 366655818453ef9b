// Stand-in for the SeaArt image service (openapi.seaart.ai): a local HTTP server (JDK com.sun.net.httpserver)
// answering the token, create-task and task-progress calls of seaart.SeaArtApi. A task finishes on its second
// poll with the URL of a plain picture this server draws and serves itself. Point the app at it with the
// setting "aidate.seaart.url" (see SeaArtApi.baseUrl).
package seaart

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class SeaArtStandIn(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val polls = ConcurrentHashMap<String, Int>()
    /** The prompt of each task created, by task id. */
    val prompts = ConcurrentHashMap<String, String>()
    /** A test's own switch: tasks then finish cancelled (code 4, no picture) instead of done. */
    @Volatile var cancelTasks = false
    val url: String get() = "http://127.0.0.1:${server.address.port}/v1/api/"

    init {
        server.createContext("/v1/api/") { ex ->
            val path = ex.requestURI.path.removePrefix("/v1/api/")
            val body = ex.requestBody.reader().readText().let { if (it.isBlank()) JsonObject() else Gson().fromJson(it, JsonObject::class.java) }
            val ok = mapOf("code" to 10000, "msg" to "success", "status" to "success")
            val (type, bytes) = when (path) {
                "token" -> "application/json" to Gson().toJson(mapOf("data" to mapOf("access_token" to "tok-" + body.get("client_id")?.asString,
                    "expires_in" to 3600, "token_type" to "Bearer"), "status" to ok)).toByteArray()
                "task/text-to-img" -> {
                    val id = "task-" + (prompts.size + 1)
                    prompts[id] = body.get("prompt")?.asString.orEmpty()
                    "application/json" to Gson().toJson(mapOf("data" to mapOf("id" to id), "status" to ok)).toByteArray()
                }
                "task/batch-progress" -> {
                    val tasks = body.getAsJsonArray("task_ids").map { it.asString }.filter { prompts.containsKey(it) }.map { id ->
                        val done = polls.merge(id, 1, Int::plus)!! >= 2
                        mapOf("task_id" to id, "status" to if (done) "finish" else "running",
                            "code" to if (!done) 2 else if (cancelTasks) 4 else 3,
                            "images" to if (done && !cancelTasks) listOf(mapOf("url" to url + "image/$id.png")) else emptyList())
                    }
                    "application/json" to Gson().toJson(mapOf("data" to mapOf("tasks" to tasks), "status" to ok)).toByteArray()
                }
                else -> "image/png" to ByteArrayOutputStream().also { out ->
                    val image = BufferedImage(64, 96, BufferedImage.TYPE_INT_RGB)
                    val colour = path.hashCode() or 0x404040
                    for (x in 0 until 64) for (y in 0 until 96) image.setRGB(x, y, colour)
                    ImageIO.write(image, "png", out)
                }.toByteArray()
            }
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
