/*
 * Declares each navigation destination as a route pattern whose braced placeholders the navigation
 * graph fills from path segments and query parameters. Objects that take arguments pair that
 * pattern with createRoute, which builds a concrete route by substituting values. The route
 * pattern is for registering destinations, and the createRoute result is for navigating to one.
 * Some builders escape their values and others insert them raw, so callers must keep raw values
 * free of route delimiters.
 */
package com.valdaria.app.navigation

/**
 * For objects with placeholders, route is only the pattern, not a path to navigate to. For plain
 * objects, route serves as both.
 */
sealed class Screen(val route: String) {
    object Home : Screen("home")
    object Notifications : Screen("notifications")
    object Search : Screen("search?categoryId={categoryId}&categoryName={categoryName}") {
        fun createRoute(categoryId: String? = null, categoryName: String? = null): String {
            // With no categoryId, both parameters are sent empty and categoryName is ignored. For
            // example, createRoute() gives "search?categoryId=&categoryName=".
            return if (categoryId != null) {
                // Uri.encode %-escapes a space as "%20", which navigation decodes; form encoding's "+"
                // would stay a "+". categoryId is inserted raw and must not contain '&', '?' or '/'.
                val encodedName = android.net.Uri.encode(categoryName ?: "")
                "search?categoryId=$categoryId&categoryName=$encodedName"
            } else {
                "search?categoryId=&categoryName="
            }
        }
    }
    object Profile : Screen("profile")

    object Settings : Screen("settings")
    object Messages : Screen("messages")
    object ChatDetail : Screen("chat/{userId}?initialMsg={initialMsg}") {
        fun createRoute(userId: String, initialMsg: String? = null): String {
            // URLEncoder applies form encoding with UTF-8. A null initialMsg drops the query part
            // entirely, so createRoute("u1") gives "chat/u1".
            return if (initialMsg != null) {
                "chat/$userId?initialMsg=${java.net.URLEncoder.encode(initialMsg, "UTF-8")}"
            } else {
                "chat/$userId"
            }
        }
    }
    object AdminPanel : Screen("admin")
    object PublisherPanel : Screen("publisher_panel")
    object EditorPanel : Screen("editor")
    object Downloads : Screen("downloads")
    object Upload : Screen("upload")
    object UpdateListing : Screen("update_listing/{listingId}") {
        /**
         * listingId is inserted raw, so a '/' in it would split the path segment; the same holds
         * for the other raw listing routes.
         */
        fun createRoute(listingId: String) = "update_listing/$listingId"
    }
    object EditListing : Screen("edit_listing/{listingId}") {
        fun createRoute(listingId: String) = "edit_listing/$listingId"
    }
    object ListingDetail : Screen("listing/{listingId}") {
        fun createRoute(listingId: String) = "listing/$listingId"
    }
    object TvDashboard : Screen("tv_dashboard")
    object TvUnlockedListings : Screen("tv_unlocked_listings")
    object TvMyListings : Screen("tv_my_listings")
    object TvSearch : Screen("tv_search?query={query}") {
        /**
         * With the default empty query, the result is "tv_search?query=".
         */
        fun createRoute(query: String = "") = "tv_search?query=${android.net.Uri.encode(query)}"
    }
    object TvCategory : Screen("tv_category/{categoryId}?categoryName={categoryName}&activeTab={activeTab}") {
        /**
         * Only categoryName is encoded (%-escapes, which navigation decodes); categoryId and
         * activeTab must not contain '/', '?' or '&'.
         */
        fun createRoute(categoryId: String, categoryName: String, activeTab: String) =
            "tv_category/$categoryId?categoryName=${android.net.Uri.encode(categoryName)}&activeTab=$activeTab"
    }
    object ActivationCode : Screen("activation/{listingId}") {
        fun createRoute(listingId: String) = "activation/$listingId"
    }
    object ListingAccess : Screen("listing_access/{listingId}") {
        fun createRoute(listingId: String) = "listing_access/$listingId"
    }
    object AdminEditListing : Screen("admin_edit_listing/{listingId}") {
        /**
         * Here listingId is %-escaped, so "a/b" becomes "a%2Fb" and stays one path segment.
         */
        fun createRoute(listingId: String) = "admin_edit_listing/${android.net.Uri.encode(listingId)}"
    }
    object VirusTotalScan : Screen("vt_scan/{listingId}") {
        fun createRoute(listingId: String) = "vt_scan/$listingId"
    }
    object PlaylistDetail : Screen("playlist_detail/{listingId}") {
        fun createRoute(listingId: String) = "playlist_detail/$listingId"
    }
}
