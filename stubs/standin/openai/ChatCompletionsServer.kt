// Stand-in for the OpenAI chat-completions service (POST chat/completions): a small local HTTP server
// on plain JDK com.sun.net.httpserver. The reply is computed from the request's messages: the last
// message, whatever its role (a greeting request holds only the prompt), is echoed back with a
// smile, so markup typed into it (<split>, <hot>, <blur>, <reaction:[😍]>) comes back in the reply.
// A message containing "#error" gets HTTP 500, one containing "#slow" is answered after two seconds.
package standin.openai

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object ChatCompletionsServer {
    /** Starts the server on [port] (0 = any free port); its base URL is http://127.0.0.1:<port>/v1/. */
    fun start(port: Int = 0): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/v1/chat/completions") { exchange ->
            val request = JsonParser.parseString(exchange.requestBody.bufferedReader().readText()).asJsonObject
            val last = request.getAsJsonArray("messages").map { it.asJsonObject }
                .lastOrNull()?.get("content")?.asString ?: ""
            if (last.contains("#slow")) Thread.sleep(2000)
            val code = if (last.contains("#error")) 500 else 200
            val message = JsonObject().apply { addProperty("role", "assistant"); addProperty("content", "${last.replace("#slow", "").trim()} 😊") }
            val choice = JsonObject().apply { add("message", message) }
            val body = JsonObject().apply { add("choices", com.google.gson.JsonArray().apply { add(choice) }) }
                .toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        return server
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val server = start(args.firstOrNull()?.toInt() ?: 8089)
        println("chat-completions stand-in on http://127.0.0.1:${server.address.port}/v1/")
    }
}
