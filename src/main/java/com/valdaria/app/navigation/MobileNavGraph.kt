package com.valdaria.app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.valdaria.app.ui.admin.AdminPanelScreen
import com.valdaria.app.ui.mobile.admin.AdminEditListingScreen
import com.valdaria.app.ui.mobile.admin.AdminSupportRequestsScreen
import com.valdaria.app.ui.mobile.detail.ListingDetailScreen
import com.valdaria.app.ui.mobile.downloads.DownloadsScreen
import com.valdaria.app.ui.mobile.editor.EditorPanelScreen
import com.valdaria.app.ui.mobile.home.HomeScreen
import com.valdaria.app.ui.mobile.messages.ChatScreen
import com.valdaria.app.ui.mobile.messages.MessagesScreen
import com.valdaria.app.ui.mobile.messages.MessagesViewModel
import com.valdaria.app.ui.mobile.profile.ActiveDevicesScreen
import com.valdaria.app.ui.mobile.profile.EditListingScreen
import com.valdaria.app.ui.mobile.profile.MyRequestsScreen
import com.valdaria.app.ui.mobile.profile.ProfileScreen
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.mobile.profile.SupportRequestWizardScreen
import com.valdaria.app.ui.mobile.publisher.ListingAccessScreen
import com.valdaria.app.ui.mobile.publisher.PublisherPanelScreen
import com.valdaria.app.ui.mobile.search.SearchScreen
import com.valdaria.app.ui.mobile.settings.SettingsScreen
import com.valdaria.app.ui.mobile.update.AddUpdateScreen
import com.valdaria.app.ui.mobile.upload.UploadScreen
import com.valdaria.app.ui.mobile.virustotal.VirusTotalScanScreen
import com.valdaria.app.ui.remote.TvDashboardScreen
import com.valdaria.app.ui.theme.GlassCoral
import com.valdaria.app.ui.theme.GlassDanger
import com.valdaria.app.ui.theme.GlassText2
import com.valdaria.app.ui.theme.GradPrimary

@Composable
fun MobileNavGraph(
    onAuthClick: () -> Unit,
    onHelpClick: () -> Unit = {},
    isResumedSession: Boolean = false,
    messagesViewModel: MessagesViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    val navContext = LocalContext.current
    
    // Route saved from the previous session
    val initialRoute = remember { NavStateStore.getRoute(navContext) }

    // Listen for navigation changes and save to NavStateStore
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { controller, destination, _ ->
            val route = destination.route
            if (route != null && NavStateStore.isRestorable(route)) {
                val backStackEntry = controller.currentBackStackEntry
                val resolvedRoute = NavStateStore.fillRoute(route, backStackEntry?.arguments)
                NavStateStore.saveRoute(navContext, resolvedRoute)
            }
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // Restore the saved route when the session is resumed
    LaunchedEffect(Unit) {
        if (isResumedSession && NavStateStore.isRestorable(initialRoute) && initialRoute != Screen.Home.route) {
            try {
                navController.navigate(initialRoute!!)
            } catch (_: Exception) {
                // Ignore navigation exceptions on resume
            }
        }
    }

    val conversations by messagesViewModel.conversations.collectAsStateWithLifecycle()
    val unreadMessages = conversations.sumOf { it.unreadCount }

    val notifications by profileViewModel.notifications.collectAsStateWithLifecycle()
    val unreadNotifications = notifications.count { !it.isRead }

    Scaffold(
        bottomBar = {
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            val currentRoute = navBackStackEntry?.destination?.route

            // Hide bottom nav on detail screens
            val showBottomNav = currentRoute in listOf(
                Screen.Home.route,
                Screen.Downloads.route,
                Screen.Upload.route,
                Screen.Messages.route,
                Screen.Profile.route
            )

            if (showBottomNav) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                        .height(64.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .background(Color(0xF00D0C18))
                        .border(1.dp, Color(0x2EFFFFFF), RoundedCornerShape(22.dp))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val homeSelected = currentRoute == Screen.Home.route
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(14.dp))
                                .then(
                                    if (homeSelected) Modifier.background(
                                        Brush.linearGradient(listOf(Color(0x38FF7A45), Color(0x24FF3D68)))
                                    ) else Modifier
                                )
                                .clickable {
                                    navController.navigate(Screen.Home.route) {
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Home,
                                    contentDescription = "Ana Sayfa",
                                    modifier = Modifier.size(20.dp),
                                    tint = if (homeSelected) GlassCoral else GlassText2
                                )
                                Text(
                                    text = "Ana Sayfa",
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = if (homeSelected) GlassCoral else GlassText2
                                )
                            }
                        }
                        val downloadsSelected = currentRoute == Screen.Downloads.route
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(14.dp))
                                .then(
                                    if (downloadsSelected) Modifier.background(
                                        Brush.linearGradient(listOf(Color(0x38FF7A45), Color(0x24FF3D68)))
                                    ) else Modifier
                                )
                                .clickable {
                                    navController.navigate(Screen.Downloads.route) {
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Download,
                                    contentDescription = "İndirilen",
                                    modifier = Modifier.size(20.dp),
                                    tint = if (downloadsSelected) GlassCoral else GlassText2
                                )
                                Text(
                                    text = "İndirilen",
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = if (downloadsSelected) GlassCoral else GlassText2
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .clip(CircleShape)
                                .background(GradPrimary)
                                .clickable {
                                    navController.navigate(Screen.Upload.route) {
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = "Yükle",
                                modifier = Modifier.size(24.dp),
                                tint = Color.White
                            )
                        }
                        val messagesSelected = currentRoute == Screen.Messages.route
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(14.dp))
                                .then(
                                    if (messagesSelected) Modifier.background(
                                        Brush.linearGradient(listOf(Color(0x38FF7A45), Color(0x24FF3D68)))
                                    ) else Modifier
                                )
                                .clickable {
                                    navController.navigate(Screen.Messages.route) {
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                if (unreadMessages > 0) {
                                    BadgedBox(
                                        badge = {
                                            Badge(containerColor = GlassDanger) {
                                                Text(unreadMessages.toString(), fontSize = 9.sp, color = Color.White)
                                            }
                                        }
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.Email,
                                            contentDescription = "Mesajlar",
                                            modifier = Modifier.size(20.dp),
                                            tint = if (messagesSelected) GlassCoral else GlassText2
                                        )
                                    }
                                } else {
                                    Icon(
                                        imageVector = Icons.Default.Email,
                                        contentDescription = "Mesajlar",
                                        modifier = Modifier.size(20.dp),
                                        tint = if (messagesSelected) GlassCoral else GlassText2
                                    )
                                }
                                Text(
                                    text = "Mesajlar",
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = if (messagesSelected) GlassCoral else GlassText2
                                )
                            }
                        }
                        val profileSelected = currentRoute == Screen.Profile.route
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(14.dp))
                                .then(
                                    if (profileSelected) Modifier.background(
                                        Brush.linearGradient(listOf(Color(0x38FF7A45), Color(0x24FF3D68)))
                                    ) else Modifier
                                )
                                .clickable {
                                    navController.navigate(Screen.Profile.route) {
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                if (unreadNotifications > 0) {
                                    BadgedBox(
                                        badge = {
                                            Badge(containerColor = GlassDanger) {
                                                Text(unreadNotifications.toString(), fontSize = 9.sp, color = Color.White)
                                            }
                                        }
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.Person,
                                            contentDescription = "Profil",
                                            modifier = Modifier.size(20.dp),
                                            tint = if (profileSelected) GlassCoral else GlassText2
                                        )
                                    }
                                } else {
                                    Icon(
                                        imageVector = Icons.Default.Person,
                                        contentDescription = "Profil",
                                        modifier = Modifier.size(20.dp),
                                        tint = if (profileSelected) GlassCoral else GlassText2
                                    )
                                }
                                Text(
                                    text = "Profil",
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = if (profileSelected) GlassCoral else GlassText2
                                )
                            }
                        }
                    }
                }
            }
        }
    ) { innerPadding ->
        // ── Navigation graph ──────────────────────────────────────────────────
        NavHost(navController, startDestination = Screen.Home.route, modifier = Modifier.padding(innerPadding)) {
            composable(Screen.Home.route) {
                HomeScreen(
                    onListing = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) },
                    onCategory = { id, name -> navController.navigate(Screen.Search.createRoute(id, name)) },
                    onDownloads = { navController.navigate(Screen.Downloads.route) }
                )
            }
            composable(
                Screen.Search.route,
                arguments = listOf(
                    navArgument("categoryId") { type = NavType.StringType; nullable = true; defaultValue = null },
                    navArgument("categoryName") { type = NavType.StringType; nullable = true; defaultValue = null }
                )
            ) { back ->
                SearchScreen(
                    categoryId = back.arguments?.getString("categoryId"),
                    // createRoute %-escapes the name, and navigation undoes the escapes.
                    categoryName = back.arguments?.getString("categoryName"),
                    onBack = { navController.navigateUp() },
                    onListing = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) }
                )
            }
            composable(Screen.Upload.route) {
                UploadScreen(onBack = { navController.navigateUp() })
            }
            composable(Screen.Downloads.route) {
                DownloadsScreen(onBack = { navController.navigateUp() })
            }
            composable(Screen.Messages.route) {
                MessagesScreen(
                    onChat = { userId -> navController.navigate(Screen.ChatDetail.createRoute(userId)) },
                    onBack = { navController.navigateUp() },
                    viewModel = messagesViewModel
                )
            }
            composable(Screen.Profile.route) {
                ProfileScreen(
                    profileViewModel,
                    { navController.navigate(Screen.Settings.route) },
                    { navController.navigate(Screen.AdminPanel.route) },
                    onAuthClick,
                    { navController.navigate(Screen.PublisherPanel.route) },
                    onHelpClick,
                    { id -> navController.navigate(Screen.EditListing.createRoute(id)) },
                    { id -> navController.navigate(Screen.UpdateListing.createRoute(id)) },
                    { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) },
                    { navController.navigate("active_devices") },
                    { navController.navigate("support_requests") },
                    { navController.navigate(Screen.TvDashboard.route) },
                    { navController.navigate(Screen.EditorPanel.route) }
                )
            }
            composable("active_devices") {
                ActiveDevicesScreen(onBack = { navController.navigateUp() })
            }
            composable("support_requests") {
                MyRequestsScreen(
                    onBack = { navController.navigateUp() },
                    onWizard = { navController.navigate("support_wizard") }
                )
            }
            composable("support_wizard") {
                SupportRequestWizardScreen(onBack = { navController.navigateUp() })
            }
            composable(Screen.TvDashboard.route) {
                com.valdaria.app.ui.remote.TvDashboardScreen(onBack = { navController.navigateUp() })
            }
            composable("admin_support_requests") {
                com.valdaria.app.ui.mobile.admin.AdminSupportRequestsScreen(onBack = { navController.navigateUp() })
            }
            composable(Screen.AdminPanel.route) {
                AdminPanelScreen(
                    onBack = { navController.navigateUp() },
                    onSupport = { navController.navigate("admin_support_requests") },
                    onEdit = { id -> navController.navigate(Screen.AdminEditListing.createRoute(id)) }
                )
            }
            composable(
                Screen.AdminEditListing.route,
                arguments = listOf(navArgument("listingId") { type = NavType.StringType })
            ) { back ->
                AdminEditListingScreen(
                    listingId = back.arguments?.getString("listingId") ?: "",
                    onBack = { navController.navigateUp() }
                )
            }
            composable(
                Screen.VirusTotalScan.route,
                arguments = listOf(navArgument("listingId") { type = NavType.StringType })
            ) {
                VirusTotalScanScreen(onScanComplete = { navController.navigateUp() })
            }
            composable(Screen.EditorPanel.route) {
                EditorPanelScreen(
                    onBack = { navController.navigateUp() },
                    onListing = { id -> navController.navigate(Screen.ListingDetail.createRoute(id)) }
                )
            }
            composable(
                Screen.ListingDetail.route,
                arguments = listOf(navArgument("listingId") { type = NavType.StringType })
            ) {
                ListingDetailScreen(
                    onBack = { navController.navigateUp() },
                    onDownloads = { navController.navigate(Screen.Downloads.route) },
                    onChat = { userId, msg -> navController.navigate(Screen.ChatDetail.createRoute(userId, msg)) }
                )
            }
            composable(
                Screen.ChatDetail.route,
                arguments = listOf(
                    navArgument("userId") { type = NavType.StringType },
                    navArgument("initialMsg") { type = NavType.StringType; nullable = true; defaultValue = null }
                )
            ) {
                val onBack = {
                    navController.navigateUp()
                    // Refresh the conversation list
                    messagesViewModel.refresh()
                }
                // The device's back leaves the same way as the top bar's arrow.
                BackHandler(onBack = onBack)
                ChatScreen(onBack = onBack)
            }
            composable(
                Screen.EditListing.route,
                arguments = listOf(navArgument("listingId") { type = NavType.StringType })
            ) {
                EditListingScreen(onBack = { navController.navigateUp() })
            }
            composable(Screen.Settings.route) {
                SettingsScreen(onBack = { navController.navigateUp() })
            }
            composable(
                Screen.UpdateListing.route,
                arguments = listOf(navArgument("listingId") { type = NavType.StringType })
            ) {
                AddUpdateScreen(onBack = { navController.navigateUp() })
            }
            composable(Screen.PublisherPanel.route) {
                PublisherPanelScreen(
                    onBack = { navController.navigateUp() },
                    onListingAccess = { id -> navController.navigate(Screen.ListingAccess.createRoute(id)) }
                )
            }
            composable(
                Screen.ListingAccess.route,
                arguments = listOf(navArgument("listingId") { type = NavType.StringType })
            ) {
                ListingAccessScreen(onBack = { navController.navigateUp() })
            }
        }
    }
}
