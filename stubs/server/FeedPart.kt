// A stand-in of the app's servers for runs on this machine: the Feed's insights and trading ideas (InsightsApi) from
// insights.json and ideas.json, filtered by the query's categories and text, in pages; an item's page; its likes per
// user (a like counts once per user, an unlike takes it back).
package server

import com.CategoryOptions
import com.DateValue
import com.Idea
import com.IdeaFilter
import com.IdeasPage
import com.Insight
import com.InsightLikes
import com.InsightsPage
import com.LikeRequest
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

object FeedPart : ServerPart {
    private const val PAGE_SIZE = 10

    /** An insight or idea of the data files: published [hoursAgo] before the run's start, [likes] of other readers. */
    @Serializable
    private class Post(
        val id: String,
        val title: String,
        val categories: List<CategoryOptions>,
        val author: String,
        val hoursAgo: Long,
        val likes: Int = 0,
        val body: List<String> = emptyList(),
        val symbol: String = "",
        val timeframe: IdeaFilter.Timeframe = IdeaFilter.Timeframe.DAILY,
        val direction: IdeaFilter.Direction = IdeaFilter.Direction.BUY,
    )

    @Serializable
    private class InsightsFile(val insights: List<Post>)

    @Serializable
    private class IdeasFile(val ideas: List<Post>)

    private lateinit var posts: Map<String, List<Post>>
    private var start = 0L
    /** "type/id" to the users who like it. */
    private val likedBy = ConcurrentHashMap<String, MutableSet<Long>>()

    override fun install(server: StandInServer) {
        val json = Json { ignoreUnknownKeys = true }
        posts = mapOf(
            "insights" to json.decodeFromString<InsightsFile>(File(server.dataDir, "insights.json").readText()).insights,
            "ideas" to json.decodeFromString<IdeasFile>(File(server.dataDir, "ideas.json").readText()).ideas,
        )
        start = System.currentTimeMillis()

        server.route("GET", "v1/insights") { call ->
            val (page, hasMore) = page(call, "insights")
            server.reply(InsightsPage(page.map { Insight(it.id, it.title, it.date(), it.categories, it.author, likes("insights", it).first) }, hasMore))
        }
        server.route("GET", "v1/ideas") { call ->
            val (page, hasMore) = page(call, "ideas")
            server.reply(IdeasPage(page.map {
                Idea(it.id, it.title, it.symbol, it.timeframe, it.direction, it.date(), it.author, likes("ideas", it).first)
            }, hasMore))
        }
        server.route("GET", "v1/{type}/{id}/content") { call ->
            val post = post(call)
            // The post's page (the app shows it in a web view), served below.
            Reply(200, "${server.apiUrl.removeSuffix("api/")}feed/${call.param("type")}/${post.id}", "text/plain")
        }
        server.route("GET", "/feed/{type}/{id}") { call ->
            val post = post(call)
            val html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>${post.title.html()}</title></head><body>" +
                "<h1>${post.title.html()}</h1><p><i>${post.author.html()}</i></p>" + post.body.joinToString("") { "<p>${it.html()}</p>" } +
                "</body></html>"
            Reply(200, html, "text/html; charset=utf-8")
        }
        server.route("GET", "v1/{type}/{id}/likes") { call ->
            val user = call.user()
            val (count, users) = likes(call.param("type"), post(call))
            server.reply(InsightLikes(count, user.id in users))
        }
        server.route("POST", "v1/{type}/{id}/likes") { call ->
            val user = call.user()
            val post = post(call)
            val users = likedBy.getOrPut(call.param("type") + "/" + post.id) { ConcurrentHashMap.newKeySet() }
            if (call.body<LikeRequest>().liked) users += user.id else users -= user.id
            Reply(200, "{}")
        }
    }

    private fun Post.date(): DateValue = DateValue(start - TimeUnit.HOURS.toMillis(hoursAgo))

    private fun String.html(): String = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun post(call: Call): Post = posts[call.param("type")]?.firstOrNull { it.id == call.param("id") } ?: throw HttpError(404)

    /** The post's likes (its readers' and this run's users') and the users of this run who like it. */
    private fun likes(type: String, post: Post): Pair<Int, Set<Long>> {
        val users = likedBy["$type/${post.id}"].orEmpty().toSet()
        return post.likes + users.size to users
    }

    /** The page (from 0) of the posts of the query's categories (ids; empty: all) whose title, author or symbol holds its text; newest first. */
    private fun page(call: Call, type: String): Pair<List<Post>, Boolean> {
        val categories = call.query["categories"].orEmpty().split(',').mapNotNull { id -> CategoryOptions.entries.firstOrNull { it.id.toString() == id.trim() } }
        val text = call.query["query"].orEmpty().trim()
        val found = posts.getValue(type).filter { post ->
            (categories.isEmpty() || post.categories.any { it in categories }) &&
                (text.isEmpty() || listOf(post.title, post.author, post.symbol).any { it.contains(text, ignoreCase = true) } ||
                    post.symbol.isNotEmpty() && post.symbol.contains(text.replace("/", ""), ignoreCase = true))
        }.sortedBy { it.hoursAgo }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        return found.drop(page * PAGE_SIZE).take(PAGE_SIZE) to (found.size > (page + 1) * PAGE_SIZE)
    }
}
