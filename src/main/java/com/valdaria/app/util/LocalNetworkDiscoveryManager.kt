package com.valdaria.app.util

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Finds devices on the LAN with NSD (DNS-SD) and announces this device's file server.
 * Discovered services are resolved one at a time and listed only once they carry a host.
 */
@Singleton
class LocalNetworkDiscoveryManager @Inject constructor() {
    companion object {
        private const val TAG = "LocalNetworkDiscovery"
        /** The app's own file-transfer service (LocalFileServer), broadcast and discovered. */
        const val SERVICE_TYPE = "_valdaria-ft._tcp."
    }

    private val devices = MutableStateFlow<List<NsdServiceInfo>>(emptyList())
    private var nsdManager: NsdManager? = null
    private val discoveryListeners = mutableListOf<NsdManager.DiscoveryListener>()
    private var registrationListener: NsdManager.RegistrationListener? = null
    private val resolveQueue = ArrayDeque<NsdServiceInfo>()
    private var resolving = false
    private var generation = 0

    fun getDiscoveredDevices(): Flow<List<NsdServiceInfo>> = devices

    fun startDiscovery(context: Context, type: String = SERVICE_TYPE) = startDiscovery(context, listOf(type))

    @Synchronized
    fun startDiscovery(context: Context, types: List<String>) {
        stopDiscovery()
        val manager = manager(context)
        for (type in types) {
            val listener = object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(serviceType: String) {}
                override fun onDiscoveryStopped(serviceType: String) {}
                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    Log.w(TAG, "Discovery of $serviceType failed: $errorCode")
                }
                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
                override fun onServiceFound(info: NsdServiceInfo) = enqueueResolve(manager, info)
                override fun onServiceLost(info: NsdServiceInfo) {
                    devices.update { list -> list.filterNot { it.serviceName == info.serviceName } }
                }
            }
            discoveryListeners += listener
            manager.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, listener)
        }
    }

    @Synchronized
    fun stopDiscovery() {
        discoveryListeners.forEach { runCatching { nsdManager?.stopServiceDiscovery(it) } }
        discoveryListeners.clear()
        resolveQueue.clear()
        generation++
        devices.value = emptyList()
    }

    @Synchronized
    fun startBroadcasting(context: Context, port: Int) {
        stopBroadcasting()
        val info = NsdServiceInfo().apply {
            serviceName = "ValdaRia ${Build.MODEL}"
            serviceType = SERVICE_TYPE
            setPort(port)
        }
        val listener = object : NsdManager.RegistrationListener {
            override fun onServiceRegistered(info: NsdServiceInfo) {
                Log.d(TAG, "Broadcasting ${info.serviceName}")
            }
            override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) {
                Log.w(TAG, "Registration failed: $errorCode")
            }
            override fun onServiceUnregistered(info: NsdServiceInfo) {}
            override fun onUnregistrationFailed(info: NsdServiceInfo, errorCode: Int) {}
        }
        registrationListener = listener
        manager(context).registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    @Synchronized
    fun stopBroadcasting() {
        registrationListener?.let { runCatching { nsdManager?.unregisterService(it) } }
        registrationListener = null
    }

    private fun manager(context: Context): NsdManager =
        nsdManager ?: (context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager)
            .also { nsdManager = it }

    @Synchronized
    private fun enqueueResolve(manager: NsdManager, info: NsdServiceInfo) {
        resolveQueue.addLast(info)
        if (!resolving) resolveNext(manager)
    }

    // NsdManager resolves one service at a time on older releases, so resolves are queued.
    @Synchronized
    private fun resolveNext(manager: NsdManager) {
        val next = resolveQueue.removeFirstOrNull()
        resolving = next != null
        if (next == null) return
        val gen = generation
        @Suppress("DEPRECATION")
        manager.resolveService(next, object : NsdManager.ResolveListener {
            override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
                Log.w(TAG, "Resolve of ${info.serviceName} failed: $errorCode")
                resolveNext(manager)
            }
            override fun onServiceResolved(info: NsdServiceInfo) {
                synchronized(this@LocalNetworkDiscoveryManager) {
                    @Suppress("DEPRECATION")
                    if (gen == generation && info.host != null) {
                        devices.update { list -> list.filterNot { it.serviceName == info.serviceName } + info }
                    }
                }
                resolveNext(manager)
            }
        })
    }
}
