/*
 * Holds fixed pieces of Compose UI for the add-update screen: row-shaped button bodies, titles,
 * text field labels and placeholders, and icons. Each is built once as a lambda in a field of a
 * singleton object, so every caller gets the same instance on every recomposition. Fields typed
 * `RowScope.() -> Unit` suit Material 3 button content, which lays children out in a row; plain
 * `() -> Unit` fields suit label, placeholder, title and icon slots. No lambda reads parameters or
 * state, so each draws the same output every time.
 */
package com.valdaria.app.ui.mobile.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.ui.theme.ValdaRiaColors

object ComposableSingletonsAddUpdateScreenKt {
    @JvmField
    val `lambda-903710557`: @Composable RowScope.() -> Unit = @Composable {

        Text(
            "Geri", color = ValdaRiaColors.onBackground,
        )

    }

    @JvmField
    val `lambda-253515498`: @Composable RowScope.() -> Unit = @Composable {

        // A null content description makes accessibility services skip the icon, and the text next
        // to it carries the meaning.
        Icon(Icons.Default.Add, null)
        // The 8.dp gap only sits horizontally because the enclosing `RowScope` places the icon,
        // spacer and text side by side.
        Spacer(Modifier.width(8.dp))
        Text("Yeni Mimari/Cihaz Ekle")

    }

    @JvmField
    val `lambda-1716542326`: @Composable RowScope.() -> Unit = @Composable {

        Text("İptal", color = Color.Gray)

    }

    @JvmField
    val `lambda-1663886161`: @Composable () -> Unit = @Composable {

        Text("Yeni Mimari Ekle", color = Color.White)

    }

    @JvmField
    val `lambda-777483548`: @Composable RowScope.() -> Unit = @Composable {

        Text("Uygula", color = Color.White)

    }

    @JvmField
    val `lambda-2030257475`: @Composable () -> Unit = @Composable {

        Text("Versiyon")

    }

    @JvmField
    val `lambda-385565754`: @Composable () -> Unit = @Composable {

        Text("Dosya URL (Opsiyonel)")

    }

    @JvmField
    val `lambda--512914951`: @Composable () -> Unit = @Composable {

        Text("Yeni Güncelleme Yayınla")

    }

    @JvmField
    val `lambda-2085307733`: @Composable RowScope.() -> Unit = @Composable {

        // The fixed 10.sp size overrides whatever size the surrounding text style would give.
        Text(
            "YENİ", color = Color.White,
            fontSize = 10.sp,
        )

    }

    @JvmField
    val `lambda--683047451`: @Composable RowScope.() -> Unit = @Composable {

        Text("Ekle", color = Color.White)

    }

    @JvmField
    val `lambda--471235597`: @Composable () -> Unit = @Composable {

        Text("Mimari")

    }

    @JvmField
    val `lambda--2072671530`: @Composable () -> Unit = @Composable {

        // Unlike the Add icon, this one has a content description, so a screen reader announces
        // it.
        Icon(Icons.Default.Close, "Kaldır", tint = Color.Red)

    }

    @JvmField
    val `lambda--1040400566`: @Composable RowScope.() -> Unit = @Composable {

        // Uses the theme's `onPrimary` colour rather than fixed white, so it follows palette
        // changes.
        Text(
            "Yayınla", color = ValdaRiaColors.onPrimary,
        )

    }

    @JvmField
    val `lambda--690903719`: @Composable () -> Unit = @Composable {

        // The auto-mirrored arrow flips direction in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri")

    }

    @JvmField
    val `lambda--73022033`: @Composable RowScope.() -> Unit = @Composable {

        Text("Tamam", color = Color.Red)

    }

    @JvmField
    val `lambda-288108069`: @Composable () -> Unit = @Composable {

        // Placeholder text showing a dotted three-part version as the expected input shape.
        Text("Örn: 2.0.0")

    }

    @JvmField
    val `lambda-123873610`: @Composable () -> Unit = @Composable {

        Text("Platform")

    }

    @JvmField
    val `lambda--212305034`: @Composable () -> Unit = @Composable {

        Text("GitHub Release Linki")

    }

    @JvmField
    val `lambda--1744728013`: @Composable RowScope.() -> Unit = @Composable {

        Text("İleri", color = ValdaRiaColors.onPrimary)

    }
}
