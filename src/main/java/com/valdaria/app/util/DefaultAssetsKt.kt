/*
 * Gives a resource id for every avatar name that localAvatarGroups turns into an android.resource
 * URI, so an avatar chosen by URI can also be drawn from its Int id. The keys are exactly the last
 * path segments of those URIs: 14 "avatar_e_" names, 21 "avatar_k_" names and 15 "avatar_marvel_"
 * names, 50 entries in all. Adding or removing an avatar means editing both the ranges in
 * localAvatarGroups and this map.
 */
@file:JvmName("DefaultAssetsKt")

package com.valdaria.app.util

import com.valdaria.app.R

/**
 * Same prefix as the URIs built in localAvatarGroups. It names the package, so these URIs resolve
 * only inside com.valdaria.app.
 */
private const val AVATAR_RES_SCHEME = "android.resource://com.valdaria.app/drawable"

val LOCAL_AVATAR_RES_IDS: Map<String, Int> = mapOf(
    "avatar_e_1" to R.drawable.avatar_e_1,
    "avatar_e_2" to R.drawable.avatar_e_2,
    "avatar_e_3" to R.drawable.avatar_e_3,
    "avatar_e_4" to R.drawable.avatar_e_4,
    "avatar_e_5" to R.drawable.avatar_e_5,
    "avatar_e_6" to R.drawable.avatar_e_6,
    "avatar_e_7" to R.drawable.avatar_e_7,
    "avatar_e_8" to R.drawable.avatar_e_8,
    "avatar_e_9" to R.drawable.avatar_e_9,
    "avatar_e_10" to R.drawable.avatar_e_10,
    "avatar_e_11" to R.drawable.avatar_e_11,
    "avatar_e_12" to R.drawable.avatar_e_12,
    "avatar_e_13" to R.drawable.avatar_e_13,
    "avatar_e_14" to R.drawable.avatar_e_14,
    "avatar_k_1" to R.drawable.avatar_k_1,
    "avatar_k_2" to R.drawable.avatar_k_2,
    "avatar_k_3" to R.drawable.avatar_k_3,
    "avatar_k_4" to R.drawable.avatar_k_4,
    "avatar_k_5" to R.drawable.avatar_k_5,
    "avatar_k_6" to R.drawable.avatar_k_6,
    "avatar_k_7" to R.drawable.avatar_k_7,
    "avatar_k_8" to R.drawable.avatar_k_8,
    "avatar_k_9" to R.drawable.avatar_k_9,
    "avatar_k_10" to R.drawable.avatar_k_10,
    "avatar_k_11" to R.drawable.avatar_k_11,
    "avatar_k_12" to R.drawable.avatar_k_12,
    "avatar_k_13" to R.drawable.avatar_k_13,
    "avatar_k_14" to R.drawable.avatar_k_14,
    "avatar_k_15" to R.drawable.avatar_k_15,
    "avatar_k_16" to R.drawable.avatar_k_16,
    "avatar_k_17" to R.drawable.avatar_k_17,
    "avatar_k_18" to R.drawable.avatar_k_18,
    "avatar_k_19" to R.drawable.avatar_k_19,
    "avatar_k_20" to R.drawable.avatar_k_20,
    "avatar_k_21" to R.drawable.avatar_k_21,
    "avatar_marvel_1" to R.drawable.avatar_marvel_1,
    "avatar_marvel_2" to R.drawable.avatar_marvel_2,
    "avatar_marvel_3" to R.drawable.avatar_marvel_3,
    "avatar_marvel_4" to R.drawable.avatar_marvel_4,
    "avatar_marvel_5" to R.drawable.avatar_marvel_5,
    "avatar_marvel_6" to R.drawable.avatar_marvel_6,
    "avatar_marvel_7" to R.drawable.avatar_marvel_7,
    "avatar_marvel_8" to R.drawable.avatar_marvel_8,
    "avatar_marvel_9" to R.drawable.avatar_marvel_9,
    "avatar_marvel_10" to R.drawable.avatar_marvel_10,
    "avatar_marvel_11" to R.drawable.avatar_marvel_11,
    "avatar_marvel_12" to R.drawable.avatar_marvel_12,
    "avatar_marvel_13" to R.drawable.avatar_marvel_13,
    "avatar_marvel_14" to R.drawable.avatar_marvel_14,
    "avatar_marvel_15" to R.drawable.avatar_marvel_15
)
