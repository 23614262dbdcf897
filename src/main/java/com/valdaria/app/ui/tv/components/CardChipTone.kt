package com.valdaria.app.ui.tv.components

/** Colour family for a card's chip. */
enum class CardChipTone { TYPE, RATING, DOWNLOAD }
