// The one entry point of the server stand-ins (the start command and the tests call it): the REST
// backend, the Cognito pools and the directions service, bound on 127.0.0.1 at the ports of the
// settings in src/main/res/values/settings_backend.xml.
package standins

import java.io.File
import java.net.URI

object StandIns {
    lateinit var backend: BackendStandIn
    lateinit var cognito: CognitoStandIn
    lateinit var directions: DirectionsStandIn
    private var running = false

    /** Starts all three once; later calls keep the running ones. Paths are relative to the project root. */
    @Synchronized
    fun start(root: File = File(".")): StandIns {
        if (running) return this
        val settings = File(root, "src/main/res/values/settings_backend.xml").readText()
        fun setting(name: String) = Regex("name=\"$name\"[^>]*>([^<]*)<").find(settings)!!.groupValues[1]
        cognito = CognitoStandIn(URI(setting("cognito_endpoint")).port, setting("cognito_pool_id"), setting("cognito_client_id")).start()
        backend = BackendStandIn(URI(setting("backend_server_url")).port, File(root, "stubs/server/backend-data.json"), cognito).start()
        val places = backend.data.getAsJsonArray("cities").map { it.asJsonObject }.associate {
            val point = it["logoLocation"].asJsonObject
            it["name"].asString to (point["latitude"].asDouble to point["longitude"].asDouble)
        }
        directions = DirectionsStandIn(URI(setting("directions_base_url")).port, places).start()
        running = true
        return this
    }

    @Synchronized
    fun stop() {
        if (!running) return
        backend.stop()
        cognito.stop()
        directions.stop()
        running = false
    }
}

/** Runs the stand-ins on their own, for the app started on this machine. */
fun main() {
    StandIns.start()
    println("Stand-ins: backend, Cognito and directions on 127.0.0.1 (settings_backend.xml)")
}
