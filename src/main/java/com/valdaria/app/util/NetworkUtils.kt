package com.valdaria.app.util

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {

    /** The device's IPv4 address on the local network (Wi-Fi or Ethernet), or null when offline. */
    fun getLocalIpAddress(): String? = runCatching {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
            .let { all -> all.firstOrNull { it.isSiteLocalAddress } ?: all.firstOrNull() }
            ?.hostAddress
    }.getOrNull()
}
