package app.search

import java.net.URLEncoder

/**
 * One explore search: the typed or tapped text, and whether it came from a category tap.
 */
class SearchQuery(val text: String, val fromCategory: Boolean) {
    /**
     * The plain text for the search field, or the URL-encoded text for a search URL.
     */
    fun toText(encoded: Boolean): String = if (encoded) URLEncoder.encode(text, "UTF-8") else text
}
