/*
 * Lists the six bottom bar entries, each tying a destination route taken from Screen to a Turkish
 * label and a rounded Material icon. The class is sealed and every entry is an object, so the set
 * is closed, each entry is one shared instance, and a when over BottomNavItem can be exhaustive.
 */
package com.valdaria.app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.ChatBubble
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Search
import androidx.compose.ui.graphics.vector.ImageVector

sealed class BottomNavItem(
    val route: String,
    val title: String,
    val icon: ImageVector
) {
    /**
     * Routes come from Screen rather than new string literals, so each tab keeps the same route
     * string as its Screen destination.
     */
    object Home : BottomNavItem(Screen.Home.route, "Ana Sayfa", Icons.Rounded.Home)
    object Search : BottomNavItem(Screen.Search.route, "Keşfet", Icons.Rounded.Search)
    object Upload : BottomNavItem(Screen.Upload.route, "Yükle", Icons.Rounded.AddCircle)
    object Messages : BottomNavItem(Screen.Messages.route, "Mesajlar", Icons.Rounded.ChatBubble)
    object Downloads : BottomNavItem(Screen.Downloads.route, "İndirilenler", Icons.Rounded.Download)
    object Profile : BottomNavItem(Screen.Profile.route, "Profil", Icons.Rounded.Person)
}
