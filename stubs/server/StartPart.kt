// A stand-in of the app's servers for runs on this machine: what the start asks before anyone signs in (maintenance
// windows, whether this version is supported, the licence's domain) and the countries the sign-up offers.
package server

import com.pellaza.countries.data.api.models.CountriesResponse
import com.pellaza.countries.data.api.models.Country
import com.pellaza.serviceData.api.models.CheckVersionResponse
import com.pellaza.serviceData.api.models.DomainResponse
import com.pellaza.serviceData.api.models.MaintenanceResponse
import java.io.File

/**
 * The start (PublicApi, DomainApi) and the countries list (CountriesCache). No maintenance is planned on this server; a
 * version below [MIN_VERSION] is unsupported. The site's domain is [DOMAIN] (its pages are not served here); the caller's
 * location is [LOCATION]. The countries are stubs/server/countries.tsv (codeA2, codeA3, name, enabled; ProfilePart reads its last column).
 */
object StartPart : ServerPart {
    const val MIN_VERSION = 200000
    const val DOMAIN = "example.org"
    const val LOCATION = "FR"

    override fun install(server: StandInServer) {
        val countries = File(server.dataDir, "countries.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }.map { Country(codeA2 = it[0], codeA3 = it[1], localized = it[2]) to (it[3] == "yes") }

        server.route("GET", "v2/maintenance") {
            server.reply(MaintenanceResponse(apps = emptyList()))
        }
        server.route("GET", "v2/check-version") { call ->
            val version = call.query["version"]?.toIntOrNull() ?: throw HttpError(400)
            server.reply(CheckVersionResponse(MIN_VERSION,
                if (version >= MIN_VERSION) CheckVersionResponse.Status.ACTIVE else CheckVersionResponse.Status.UNSUPPORTED))
        }
        server.route("GET", "v2/domain") { server.reply(DomainResponse(DOMAIN, LOCATION)) }
        server.route("GET", "v1/countries") { call ->
            val all = call.query["includeDisabled"] == "true"
            server.reply(CountriesResponse(countries.filter { all || it.second }.map { it.first }))
        }
    }
}
