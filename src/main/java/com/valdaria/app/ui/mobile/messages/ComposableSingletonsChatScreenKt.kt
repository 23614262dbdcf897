/*
 * Holds the chat screen's fixed composable lambdas as top-level values, so each lambda is created
 * once and the same instance is reused on every recomposition. The two button contents use a
 * RowScope receiver, so they belong in a Row-scoped slot such as a Button's content, where their
 * children lay out side by side.
 */
package com.valdaria.app.ui.mobile.messages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassTeal
import com.valdaria.app.ui.theme.glassText2

// Content of the button that marks a chat as resolved and closes it
internal val closeChatButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Lock,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = glassDanger
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "Çözümlendi (Kapat)",
        color = glassDanger,
        fontSize = 12.sp
    )
}

// Content of the button that reopens a closed chat
internal val reopenChatButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "🔓 Yeniden Aç",
        color = glassTeal,
        fontSize = 12.sp
    )
}

/**
 * Has no receiver, so it fits slots typed as () -> Unit, such as a text field placeholder; it uses
 * the secondary text colour.
 */
internal val messageInputPlaceholder: @Composable () -> Unit = {
    Text(
        text = "Mesajınızı yazın...",
        color = glassText2
    )
}
