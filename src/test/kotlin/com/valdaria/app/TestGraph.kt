/*
 * Each property is lazy, so a test builds only what its screen needs, and each one is built at
 * most once per graph and then shared. All repositories and services draw on the single client,
 * the network services also on the single httpClient built from json, and the repositories that
 * take authRepository get that same instance. The init block runs when the graph is constructed,
 * before any property can be read, because client needs StandIn running, androidx.startup's
 * provider in place and AndroidHost installed on the context.
 */
package com.valdaria.app

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.data.remote.GitHubReleaseService
import com.valdaria.app.data.remote.PixeldrainServiceImpl
import com.valdaria.app.data.remote.StalkerPortalService
import com.valdaria.app.data.repository.*
import com.valdaria.app.di.AppModule_ProvideSecurityScannerFactory
import com.valdaria.app.di.NetworkModule_ProvideCatboxServiceFactory
import com.valdaria.app.di.NetworkModule_ProvideHttpClientFactory
import com.valdaria.app.di.NetworkModule_ProvideImgbbServiceFactory
import com.valdaria.app.di.NetworkModule_ProvideJsonFactory
import com.valdaria.app.di.NetworkModule_ProvideVirusTotalServiceFactory
import com.valdaria.app.di.SupabaseModule
import com.valdaria.app.domain.repository.AppUpdateRepository
import com.valdaria.app.util.DirectUrlConverter
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.realtime.realtime
import org.robolectric.Robolectric
import stubs.android.AndroidHost

/**
 * The app's singletons built the way the checked-in Dagger component builds them (its SingletonC
 * cases), for tests that host one screen with its ViewModel before MainActivity joins the graph.
 * One graph per test: it holds the test's application context, on the host the app gets (stubs/android).
 */
class TestGraph(val context: Context = ApplicationProvider.getApplicationContext()) {
    init {
        // Started before client is built so its requests reach a running backend.
        StandIn.start()
        // Auth's session storage comes from androidx.startup, so its provider is set up before
        // client is first read.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valdaria.app.androidx-startup")
        AndroidHost.install(context)
    }

    /**
     * One client for the graph: its auth, postgrest, functions and realtime plugins serve every
     * repository, so a sign-in through authRepository is the session the other repositories'
     * requests carry.
     */
    val client by lazy { SupabaseModule.provideSupabaseClient(context) }
    val json by lazy { NetworkModule_ProvideJsonFactory.provideJson() }
    val httpClient by lazy { NetworkModule_ProvideHttpClientFactory.provideHttpClient(json) }
    val settings by lazy { SettingsPreferences(context) }

    /**
     * Passed on to the device, user, notification and message repositories, which thus all see the
     * same signed-in user.
     */
    val authRepository by lazy { SupabaseAuthRepository(client.auth, context) }
    val listingRepository by lazy { SupabaseListingRepository(client.postgrest) }
    val deviceRepository by lazy { SupabaseDeviceRepository(authRepository, client.functions, client.postgrest, client.realtime) }
    val categoryRepository by lazy { SupabaseCategoryRepository(client.postgrest) }
    val supportRepository by lazy { SupabaseSupportRepository(client.postgrest) }
    val userRepository by lazy { SupabaseUserRepository(client.auth, client.postgrest, authRepository) }
    val notificationRepository by lazy { SupabaseNotificationRepository(authRepository, client.postgrest) }
    val adminAuditRepository by lazy { SupabaseAdminAuditRepository(client.postgrest, client.auth) }
    val adminSecurityRepository by lazy { SupabaseAdminSecurityRepository(client.postgrest) }
    val appUpdateRepository by lazy { AppUpdateRepository(client, context) }
    val tvPairingRepository by lazy { SupabaseTvPairingRepository(client.postgrest) }
    val messageRepository by lazy { SupabaseMessageRepository(authRepository, client.postgrest) }
    val credentialsRepository by lazy { SupabaseListingCredentialsRepository(client.postgrest) }
    val reviewRepository by lazy { SupabaseReviewRepository(client.auth, client.postgrest) }

    /**
     * Every service below shares httpClient, and several of them also take client.
     */
    val catboxService by lazy { NetworkModule_ProvideCatboxServiceFactory.provideCatboxService(httpClient) }
    val virusTotalService by lazy { NetworkModule_ProvideVirusTotalServiceFactory.provideVirusTotalService(httpClient, client) }
    val imgbbService by lazy { NetworkModule_ProvideImgbbServiceFactory.provideImgbbService(httpClient, client) }
    val pixeldrainService by lazy { PixeldrainServiceImpl(httpClient, client) }
    val gitHubReleaseService by lazy { GitHubReleaseService(httpClient, client) }
    val stalkerPortalService by lazy { StalkerPortalService(httpClient) }
    val directUrlConverter by lazy { DirectUrlConverter(httpClient) }
    val securityScanner by lazy { AppModule_ProvideSecurityScannerFactory.provideSecurityScanner(context) }
}
