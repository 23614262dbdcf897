/*
 * Builds one shared JSON configuration and one Ktor HttpClient on the Android engine, and passes
 * that client to the three remote service implementations. Two of them also need a SupabaseClient,
 * which has to be provided elsewhere in the singleton graph.
 */
package com.valdaria.app.di

import com.valdaria.app.data.remote.CatboxServiceImpl
import com.valdaria.app.data.remote.ImgbbServiceImpl
import com.valdaria.app.data.remote.VirusTotalServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideJson(): Json {
        // ignoreUnknownKeys lets responses with extra fields decode, isLenient accepts non-strict
        // JSON such as unquoted strings, and encodeDefaults keeps properties left at their default
        // values in encoded request bodies.
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
            prettyPrint = false
            encodeDefaults = true
        }
    }

    @Provides
    @Singleton
    fun provideHttpClient(json: Json): HttpClient {
        return HttpClient(Android) {
            install(ContentNegotiation) {
                json(json)
            }
            install(HttpTimeout) {
                // 120000 ms is two minutes, applied to the whole request, to connecting and to
                // socket inactivity; HttpTimeout throws once a limit passes.
                val timeout = 120000L
                requestTimeoutMillis = timeout
                connectTimeoutMillis = timeout
                socketTimeoutMillis = timeout
            }
            // These repeat the same two-minute limits inside the Android engine itself, so
            // lowering only the plugin values above leaves these engine limits unchanged.
            engine {
                connectTimeout = 120000
                socketTimeout = 120000
            }
        }
    }

    @Provides
    @Singleton
    fun provideCatboxService(httpClient: HttpClient): CatboxServiceImpl {
        return CatboxServiceImpl(httpClient)
    }

    @Provides
    @Singleton
    fun provideVirusTotalService(httpClient: HttpClient, supabaseClient: io.github.jan.supabase.SupabaseClient): VirusTotalServiceImpl {
        return VirusTotalServiceImpl(httpClient, supabaseClient)
    }

    @Provides
    @Singleton
    fun provideImgbbService(httpClient: HttpClient, supabaseClient: io.github.jan.supabase.SupabaseClient): ImgbbServiceImpl {
        return ImgbbServiceImpl(httpClient, supabaseClient)
    }
}
