/*
 * Renders an eight-character code as two groups of four single-character boxes split by a dash,
 * reporting it upward with a dash after the fourth character once more than four are filled. The
 * caller owns the text: each render rebuilds eight slots from value, and every edit builds a new
 * string from those slots for onValueChange. Each box has its own FocusRequester, so typing moves
 * focus forward and clearing moves it back.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * The boxes show only what value holds, so a caller that does not store the string passed to
 * onValueChange sees no change in the boxes.
 */
@Composable
fun EightDigitPinInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept across recompositions, so focus requests always target the same eight boxes as value
    // changes.
    val focusRequesters = remember { List(8) { FocusRequester() } }
    // Eight slots of the normalized code, empty slots filled with spaces
    val digits = remember(value) { value.replace("-", "").uppercase().filter { it.isLetterOrDigit() }.take(8).padEnd(8) }
    
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Slots 0 to 3 form the first group; the callbacks here and in the second loop are the
        // same apart from the index i they capture.
        for (i in 0..3) {
            val char = digits[i].toString()
            // takeLast(1) keeps only the newest letter or digit, so typing into a filled box
            // replaces its character, and a pasted "XYZ" leaves just "Z".
            PinBox(
                value = if (char == " ") "" else char,
                requester = focusRequesters[i],
                onValueChange = { newValue ->
                    val cleaned = newValue.uppercase().filter { it.isLetterOrDigit() }.takeLast(1)
                    val chars = digits.toCharArray()
                    if (cleaned.isNotEmpty()) {
                        chars[i] = cleaned[0]
                        // trimEnd drops only trailing blanks, so slots "AB", two blanks, then "C"
                        // give "AB  C" and "AB  -C"; the next normalization strips the spaces,
                        // making the code "ABC" with C moved into slot 2.
                        val rawStr = String(chars).trimEnd()
                        // Five filled slots "ABCDE" give "ABCD-E", while exactly four give "ABCD"
                        // with no dash.
                        val formatted = if (rawStr.length > 4) {
                            rawStr.take(4) + "-" + rawStr.drop(4)
                        } else rawStr
                        onValueChange(formatted)
                        // Focus moves on only when a character was accepted; input with no letter
                        // or digit is dropped and focus stays put.
                        if (i < 7) focusRequesters[i + 1].requestFocus()
                    }
                },
                onBackspace = {
                    val chars = digits.toCharArray()
                    chars[i] = ' '
                    val rawStr = String(chars).filter { it != ' ' }
                    val formatted = if (rawStr.length > 4) {
                        // Backspace clears slot i and removes every blank, so later characters
                        // shift left: clearing slot 2 of "ABCDEFGH" gives "ABDEFGH", reported as
                        // "ABDE-FGH", and focus moves to the previous box.
                        rawStr.take(4) + "-" + rawStr.drop(4)
                    } else rawStr
                    onValueChange(formatted)
                    if (i > 0) focusRequesters[i - 1].requestFocus()
                }
            )
            if (i < 3) Spacer(modifier = Modifier.size(2.dp))
        }
        
        // The dash is a separate label and never part of any box's text.
        Text(
            text = " - ",
            modifier = Modifier.padding(horizontal = 1.dp),
            color = ValdaRiaColors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        
        for (i in 4..7) {
            val char = digits[i].toString()
            PinBox(
                value = if (char == " ") "" else char,
                requester = focusRequesters[i],
                onValueChange = { newValue ->
                    val cleaned = newValue.uppercase().filter { it.isLetterOrDigit() }.takeLast(1)
                    val chars = digits.toCharArray()
                    if (cleaned.isNotEmpty()) {
                        chars[i] = cleaned[0]
                        val rawStr = String(chars).trimEnd()
                        val formatted = if (rawStr.length > 4) {
                            rawStr.take(4) + "-" + rawStr.drop(4)
                        } else rawStr
                        onValueChange(formatted)
                        if (i < 7) focusRequesters[i + 1].requestFocus()
                    }
                },
                onBackspace = {
                    val chars = digits.toCharArray()
                    chars[i] = ' '
                    val rawStr = String(chars).filter { it != ' ' }
                    val formatted = if (rawStr.length > 4) {
                        rawStr.take(4) + "-" + rawStr.drop(4)
                    } else rawStr
                    onValueChange(formatted)
                    if (i > 0) focusRequesters[i - 1].requestFocus()
                }
            )
            if (i < 7) Spacer(modifier = Modifier.size(2.dp))
        }
    }
}

/**
 * One slot, drawn with a primary-colored border once it holds a character.
 */
@Composable
private fun PinBox(
    value: String,
    requester: FocusRequester,
    onValueChange: (String) -> Unit,
    onBackspace: () -> Unit
) {
    Surface(
        modifier = Modifier
            .size(26.dp, 36.dp)
            .border(
                width = 1.dp,
                color = if (value.isNotEmpty()) ValdaRiaColors.primary else Color(0xFF444444),
                shape = RoundedCornerShape(6.dp)
            ),
        shape = RoundedCornerShape(6.dp),
        color = ValdaRiaColors.surfaceVariant
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // An edit that leaves the field empty counts as a backspace; any other text is passed
            // up unfiltered for the caller's callback to clean.
            BasicTextField(
                value = value,
                onValueChange = { newValue ->
                    if (newValue.isEmpty()) {
                        onBackspace()
                    } else {
                        onValueChange(newValue)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(requester)
                    // Backspace on an already empty box moves back to the previous one
                    .onKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace && value.isEmpty()) {
                            // Returning true consumes the key so the field does not also handle
                            // it; a box holding a character lets the key through, and the
                            // resulting empty edit reaches onBackspace via onValueChange.
                            onBackspace()
                            true
                        } else false
                    },
                textStyle = TextStyle(
                    color = ValdaRiaColors.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Ascii,
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrectEnabled = false,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.Center) {
                        // The underscore placeholder is drawn beneath the inner field only while
                        // the slot is empty.
                        if (value.isEmpty()) {
                            Text(
                                text = "_",
                                color = Color(0xFF777777),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }
    }
}
