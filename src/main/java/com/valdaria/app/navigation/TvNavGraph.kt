/*
 * Builds the Android TV shell, with a fixed top bar above a NavHost that swaps the screen content
 * below it. The bar's callbacks and every screen's callbacks drive one shared NavController.
 * Top-level destinations (Home, Downloads, Profile and search) are opened by popping back to the
 * start destination, while detail and list screens are pushed on top and left with navigateUp. The
 * activeTab state links the two halves: the bar writes it and Home reads it as its filter. The
 * profile and theme view models supply the bar's data and receive its actions, and while this
 * composable is shown the activity is held in landscape.
 */
package com.valdaria.app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.tv.TvThemeViewModel
import com.valdaria.app.ui.tv.category.TvCategoryScreen
import com.valdaria.app.ui.tv.components.TvTopNavigationBar
import com.valdaria.app.ui.tv.detail.TvDetailScreen
import com.valdaria.app.ui.tv.detail.TvPlaylistDetailScreen
import com.valdaria.app.ui.tv.downloads.TvDownloadsScreen
import com.valdaria.app.ui.tv.history.TvInstallationHistoryScreen
import com.valdaria.app.ui.tv.home.TvHomeScreen
import com.valdaria.app.ui.tv.profile.TvMyListingsScreen
import com.valdaria.app.ui.tv.profile.TvProfileScreen
import com.valdaria.app.ui.tv.profile.TvSupportRequestWizardScreen
import com.valdaria.app.ui.tv.profile.TvSupportRequestsScreen
import com.valdaria.app.ui.tv.profile.TvUnlockedListingsScreen
import com.valdaria.app.ui.tv.search.TvSearchScreen

/**
 * TV-specific navigation graph for Android TV.
 * Uses TvTopNavigationBar globally above NavHost.
 */
@Composable
fun TvNavGraph(
    onSignOut: () -> Unit,
    onExitApp: () -> Unit = {},
    onUpgrade: () -> Unit = {},
    enabled: Boolean = false
) {
    // One controller is shared by the top bar's callbacks and the NavHost, so both act on the same
    // back stack.
    val navController = rememberNavController()
    // Reading the back stack entry as state recomposes this function on every navigation.
    // currentRoute is the destination's route pattern, not the filled-in arguments, and it drives
    // both the bar's highlight and the route guards below.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route

    // The view model is obtained outside the NavHost, so it is not tied to any one back-stack
    // entry and lives across all destinations.
    val profileViewModel: ProfileViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val profile by profileViewModel.profile.collectAsStateWithLifecycle()
    val notifications by profileViewModel.notifications.collectAsStateWithLifecycle()

    val themeViewModel: TvThemeViewModel = hiltViewModel()
    val isLightTheme by themeViewModel.isLightTheme.collectAsStateWithLifecycle()

    val context = androidx.compose.ui.platform.LocalContext.current
    // The Unit key makes the effect run once when the graph enters composition, not again on each
    // recomposition.
    DisposableEffect(Unit) {
        val activity = context as? android.app.Activity
        // The current orientation is saved so that onDispose can put it back. If the context is
        // not an Activity, the cast gives null, nothing is changed, and the UNSPECIFIED fallback
        // is never applied.
        val previousOrientation = activity?.requestedOrientation ?: android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        activity?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        onDispose {
            // Restoring on dispose means other screens get their own orientation back once this
            // graph leaves composition.
            activity?.requestedOrientation = previousOrientation
        }
    }

    // Only the bar writes this value and only Home reads it. It is kept with remember, so it
    // resets to "all" if the activity is recreated.
    var activeTab by remember { mutableStateOf("all") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(Color(0xFF020308)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Global TV Top Navigation Bar
        TvTopNavigationBar(
            currentRoute = currentRoute,
            userProfile = profile,
            currentCategory = activeTab,
            onCategorySelect = { category ->
                activeTab = category
                if (currentRoute != Screen.Home.route) {
                    // The tab is updated before this guard, so when Home is already showing, the
                    // recomposition with the new filterType is all that happens and no navigation
                    // takes place.
                    navController.navigate(Screen.Home.route) {
                        // Popping to the start destination with saveState clears the screens above
                        // Home while saving their state. launchSingleTop avoids stacking a second
                        // Home, and restoreState brings back what was saved for it.
                        popUpTo(navController.graph.startDestinationId) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            },
            onBackClick = { navController.navigateUp() },
            onSearchClick = { query ->
                navController.navigate(Screen.TvSearch.createRoute(query)) {
                    // Unlike the other top-bar actions there is no current-route guard, so every
                    // submitted query navigates, even from a search screen. A saved search is not
                    // restored: it would bring back the old query instead of this one.
                    popUpTo(navController.graph.startDestinationId) { saveState = true }
                    launchSingleTop = true
                }
            },
            onDownloadsClick = {
               if (currentRoute != Screen.Downloads.route) {
                    // Because of the guard, pressing Downloads while already on Downloads does
                    // nothing, instead of resetting its saved state.
                    navController.navigate(Screen.Downloads.route) {
                        popUpTo(navController.graph.startDestinationId) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
               }
            },
            onProfileClick = {
                if (currentRoute != Screen.Profile.route) {
                    // Profile follows the same pattern as Downloads, so the three top-level tabs
                    // swap between one another and never pile up on the stack.
                    navController.navigate(Screen.Profile.route) {
                        popUpTo(navController.graph.startDestinationId) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            },
            onSettingsClick = {},
            notifications = notifications,
            onNotificationSelect = { id -> profileViewModel.markNotificationRead(id) },
            isDarkMode = !isLightTheme,
            onToggleTheme = { themeViewModel.toggleTheme() }
        )

        // Main content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
        // The surrounding Box has weight(1f), so the NavHost fills exactly the height left below
        // the bar.
        NavHost(
            navController = navController,
            startDestination = Screen.Home.route
        ) {
            // Home receives activeTab directly. The See all callback forwards its id, name and
            // tab, which the TvCategory destination reads back as arguments.
            composable(Screen.Home.route) {
                TvHomeScreen(
                    filterType = activeTab,
                    onListingClick = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) },
                    onSeeAllClick = { id, name, tab -> navController.navigate(Screen.TvCategory.createRoute(id, name, tab)) }
                )
            }
            composable(Screen.Search.route) {
                TvSearchScreen(
                    onListingClick = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) }
                )
            }
            // If the query argument is missing, the screen starts with an empty query.
            composable(Screen.TvSearch.route) { backStackEntry ->
                TvSearchScreen(
                    // Navigation has already decoded the argument, so the query is used as typed.
                    initialQuery = backStackEntry.arguments?.getString("query") ?: "",
                    onListingClick = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) }
                )
            }
            composable(Screen.Downloads.route) {
                // Downloads is always reached by popping to the start destination, so navigateUp
                // from here returns to Home.
                TvDownloadsScreen(onBack = { navController.navigateUp() })
            }
            // The admin, sign-out and help actions go to the caller's callbacks. Every other
            // action navigates inside this graph, either to a listing detail or to one of the
            // literal routes below.
            composable(Screen.Profile.route) {
                // "Yönetim Paneli" opens the admin app management, "Mobil Görünüme Geç" the mode
                // choice.
                TvProfileScreen(
                    onAdminClick = onUpgrade,
                    onSignOut = onSignOut,
                    onHelpClick = onExitApp,
                    onListingClick = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) },
                    onUnlockedClick = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) },
                    onSeeAllMyListings = { navController.navigate(Screen.TvMyListings.route) },
                    onSeeAllUnlocked = { navController.navigate(Screen.TvUnlockedListings.route) },
                    onWatchlistClick = { navController.navigate("support_requests") },
                    onInstallationHistoryClick = { navController.navigate("installation_history") }
                )
            }
            // This literal must match the string passed in onInstallationHistoryClick.
            composable("installation_history") {
                TvInstallationHistoryScreen(onBack = { navController.navigateUp() })
            }
            // This literal must match the string passed in onWatchlistClick, or navigation to it
            // fails.
            composable("support_requests") {
                // The wizard is pushed above this list, so its onDone navigateUp lands back here.
                TvSupportRequestsScreen(
                    onBack = { navController.navigateUp() },
                    onNewRequest = { navController.navigate("support_wizard") }
                )
            }
            // This literal must match the route passed in onNewRequest.
            composable("support_wizard") {
                TvSupportRequestWizardScreen(
                    onDone = { navController.navigateUp() }
                )
            }
            composable(Screen.TvMyListings.route) {
                TvMyListingsScreen(
                    onBack = { navController.navigateUp() },
                    onNavigateToDetail = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) }
                )
            }
            composable(Screen.TvUnlockedListings.route) {
                TvUnlockedListingsScreen(
                    onBack = { navController.navigateUp() },
                    onNavigateToDetail = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) }
                )
            }
            composable(Screen.UpdateListing.route) { androidx.compose.material3.Text("TV Update Screen Pending") }
            // Opening another listing from a detail screen pushes a new detail entry, so back
            // steps through the viewed listings one at a time.
            composable(Screen.ListingDetail.route) {
                TvDetailScreen(
                    onBack = { navController.navigateUp() },
                    onListingClick = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) },
                    onPlaylistDetail = { id -> navController.navigate(Screen.PlaylistDetail.createRoute(id)) }
                )
            }
            // A missing categoryId becomes an empty string. For example, See all from Home with
            // tab "game" opens this screen with sourceType "game".
            composable(Screen.TvCategory.route) { backStackEntry ->
                val categoryId = backStackEntry.arguments?.getString("categoryId") ?: ""
                // Navigation has already decoded the argument, so the name is used as sent.
                val decodedName = backStackEntry.arguments?.getString("categoryName") ?: ""
                // If no tab argument is present, the category screen falls back to the "app"
                // source type.
                val tab = backStackEntry.arguments?.getString("activeTab") ?: "app"
                TvCategoryScreen(
                    categoryKey = categoryId,
                    categoryName = decodedName,
                    sourceType = tab,
                    onNavigateToDetail = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) }
                )
            }
            // This route is reached from a detail screen through PlaylistDetail.createRoute, and
            // navigateUp returns to that detail entry.
            composable(Screen.PlaylistDetail.route) { backStackEntry ->
                backStackEntry.arguments?.getString("listingId")
                TvPlaylistDetailScreen(
                    onBack = { navController.navigateUp() }
                )
            }
        }
        }
    }
}
