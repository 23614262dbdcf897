/*
 * Creates a single Supabase client for the app-wide singleton component and exposes four of its
 * plugins, Auth, Postgrest, Functions and Realtime, as separate bindings. Each plugin provider
 * takes the client from the graph and returns the plugin read from it, so all four share one
 * client and one configuration.
 */
package com.valdaria.app.di

import android.content.Context
import com.valdaria.app.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.realtime
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SupabaseModule {

    /**
     * The project URL and anon key are the string resources supabase_url and supabase_anon_key
     * (res/values/settings.xml).
     */
    @Provides
    @Singleton
    fun provideSupabaseClient(@ApplicationContext context: Context): SupabaseClient {
        // Both values are read from resources at build time; an empty or wrong resource still
        // yields a client, and the problem only shows when a request is made.
        return createSupabaseClient(
            supabaseUrl = context.getString(R.string.supabase_url),
            supabaseKey = context.getString(R.string.supabase_anon_key)
        ) {
            // The provider methods below read these plugins back from the same client, so each of
            // them depends on the matching install call here.
            install(Auth)
            install(Postgrest)
            install(Functions)
            install(Realtime)
        }
    }

    /**
     * The Singleton scope keeps one Postgrest per component; since it comes from the singleton
     * client, it is the plugin that client installed.
     */
    @Provides
    @Singleton
    fun provideSupabasePostgrest(client: SupabaseClient): Postgrest = client.postgrest

    @Provides
    @Singleton
    fun provideSupabaseAuth(client: SupabaseClient): Auth = client.auth

    @Provides
    @Singleton
    fun provideSupabaseFunctions(client: SupabaseClient): Functions = client.functions

    /**
     * Realtime, like the other three plugin bindings, takes no configuration of its own and
     * inherits the URL and key of the shared client.
     */
    @Provides
    @Singleton
    fun provideSupabaseRealtime(client: SupabaseClient): Realtime = client.realtime
}
