/*
 * Decides the app's top-level screen flow: a splash screen while not ready, then the
 * login/register flow, a mode-selection screen, a main area and two admin screens. The start
 * destination is derived from readiness, authentication and the token, and the splash screen
 * repeats that same choice when it finishes. Chosen mode is kept in local Compose state, seeded
 * from the token, so the main area can pick the TV or mobile graph at once. Every exit from the
 * main area goes through the onModeSelected callback before navigating, so the host learns of mode
 * changes.
 */
package com.valdaria.app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import com.valdaria.app.ui.auth.LoginScreen
import com.valdaria.app.ui.auth.RegisterScreen
import com.valdaria.app.ui.mobile.admin.AdminAppManagementScreen
import com.valdaria.app.ui.mobile.admin.AdminEditListingScreen
import com.valdaria.app.ui.modeselection.ModeSelectionScreen
import com.valdaria.app.ui.splash.SplashScreen
import com.valdaria.app.util.DeviceType
import com.valdaria.app.util.LocalDeviceType

@Composable
fun RootNavGraph(
    isAuthenticated: Boolean,
    token: String?,
    onModeSelected: (String?) -> Unit,
    isReady: Boolean = false
) {
    val navController = rememberNavController()
    val deviceType = LocalDeviceType.current
    // Seeded from token only on first composition; later changes to the token parameter do not
    // reach it, so it is written directly when the mode is chosen or cleared.
    val modeState = remember { mutableStateOf(token) }
    // Remembers the previous authentication value so the effect below can detect a true-to-false
    // change rather than reacting to every value.
    var wasAuthenticated by remember { mutableStateOf(isAuthenticated) }

    // Send the user back to the auth flow once the session ends.
    LaunchedEffect(isAuthenticated) {
        // On the first run both values are equal, so nothing navigates; only a change such as true
        // then false sends the user to login.
        if (wasAuthenticated && !isAuthenticated) {
            navController.navigate("auth_graph") {
                // Popping to 0 inclusively clears the whole back stack, so back cannot return to
                // screens from the ended session.
                popUpTo(0) { inclusive = true }
            }
        }
        // Must run after the comparison, or the next change would be compared against itself and
        // never trigger.
        wasAuthenticated = isAuthenticated
    }

    // Same order of checks as the splash callback, for example ready, authenticated and token "tv"
    // gives main_graph.
    val startDestination = when {
        !isReady -> "splash"
        isAuthenticated && token != null -> "main_graph"
        isAuthenticated -> "mode_selection"
        else -> "auth_graph"
    }

    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable("splash") {
            // Keyed on the inputs it reads, so the splash callback always navigates using current
            // values rather than stale captured ones.
            val onFinished = remember(isAuthenticated, token, navController) {
                {
                    if (isAuthenticated) {
                        if (token != null) {
                            navController.navigate("main_graph") {
                                popUpTo("splash") { inclusive = true }
                            }
                        } else {
                            navController.navigate("mode_selection") {
                                popUpTo("splash") { inclusive = true }
                            }
                        }
                    } else {
                        navController.navigate("auth_graph") {
                            popUpTo("splash") { inclusive = true }
                        }
                    }
                }
            }
            SplashScreen(onFinished)
        }

        navigation(
            startDestination = "login",
            route = "auth_graph"
        ) {
            composable("login") {
                val onNavigate = remember(navController) {
                    {
                        navController.navigate("mode_selection") {
                            // Removes the whole auth graph, so back from mode selection cannot
                            // return to login.
                            popUpTo("auth_graph") { inclusive = true }
                        }
                    }
                }
                LoginScreen(onNavigate = onNavigate)
            }
            composable("register") {
                val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
                val onRegister = remember(navController) {
                    {
                        navController.navigate("mode_selection") {
                            popUpTo("auth_graph") { inclusive = true }
                        }
                    }
                }
                RegisterScreen(onBack = onBack, onRegister = onRegister)
            }
        }

        composable("mode_selection") {
            val onSelect = remember(onModeSelected, navController) {
                { selectedMode: String ->
                    modeState.value = selectedMode
                    onModeSelected(selectedMode)
                    navController.navigate("main_graph") {
                        popUpTo("mode_selection") { inclusive = true }
                    }
                }
            }
            ModeSelectionScreen(onSelect = onSelect)
        }

        composable("main_graph") {
            val onToggle = remember(onModeSelected, navController) {
                {
                    // Clearing the mode makes the next selection start fresh; mode_selection
                    // becomes the only entry on the stack.
                    modeState.value = null
                    onModeSelected(null)
                    navController.navigate("mode_selection") {
                        popUpTo(0) { inclusive = true }
                    }
                }
            }
            val onLogout = remember(onModeSelected, navController) {
                {
                    // Tells the host the mode is cleared; unlike onToggle it leaves modeState
                    // unchanged.
                    onModeSelected(null)
                    navController.navigate("auth_graph") {
                        popUpTo(0) { inclusive = true }
                    }
                }
            }
            val mode = modeState.value
            // An explicitly chosen mode wins over the device type; with no recognised mode, a TV
            // device gets the TV graph and anything else the mobile graph.
            if (mode == "tv") {
                val onAdmin = remember(navController) { { navController.navigate("admin_app_management") } }
                TvNavGraph(
                    onSignOut = onLogout,
                    onExitApp = onToggle,
                    onUpgrade = onAdmin,
                    enabled = isReady
                )
            } else if (mode == "mobile") {
                MobileNavGraph(
                    onAuthClick = onLogout,
                    onHelpClick = onToggle,
                    isResumedSession = isReady
                )
            } else if (deviceType == DeviceType.TV) {
                val onAdmin = remember(navController) { { navController.navigate("admin_app_management") } }
                TvNavGraph(
                    onSignOut = onLogout,
                    onExitApp = onToggle,
                    onUpgrade = onAdmin,
                    enabled = isReady
                )
            } else {
                MobileNavGraph(
                    onAuthClick = onLogout,
                    onHelpClick = onToggle,
                    isResumedSession = isReady
                )
            }
        }

        composable("admin_app_management") {
            val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
            // Builds the edit route from the listing id so the composable below can read it back
            // as the listingId argument.
            val onEditListing = remember(navController) { { listingId: String -> navController.navigate(Screen.AdminEditListing.createRoute(listingId)) } }
            AdminAppManagementScreen(onBack = onBack, onEditListing = onEditListing)
        }

        composable(
            route = Screen.AdminEditListing.route,
            arguments = listOf(
                navArgument("listingId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val listingId = backStackEntry.arguments?.getString("listingId") ?: ""
            val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
            AdminEditListingScreen(listingId = listingId, onBack = onBack)
        }
    }
}
