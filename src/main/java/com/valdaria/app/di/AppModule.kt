/*
 * Provides one SecurityScanner for the whole app, built on the application context so it outlives
 * any activity, and Hilt injects that same instance everywhere.
 */
package com.valdaria.app.di

import android.content.Context
import com.valdaria.app.data.security.SecurityScanner
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideSecurityScanner(@ApplicationContext context: Context): SecurityScanner {
        return SecurityScanner(context)
    }
}
