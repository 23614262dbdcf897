/*
 * Gives Hilt a single Room database for the app and exposes its installation-history DAO from that
 * database.
 */
package com.valdaria.app.di

import android.content.Context
import androidx.room.Room
import com.valdaria.app.data.local.InstallationHistoryDao
import com.valdaria.app.data.local.ValdaRiaDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * One database per application; keep the "valdaria_db" file name, or existing data is no
     * longer opened.
     */
    @Provides
    @Singleton
    fun provideValdaRiaDatabase(
        @ApplicationContext context: Context
    ): ValdaRiaDatabase {
        return Room.databaseBuilder(
            context,
            ValdaRiaDatabase::class.java,
            "valdaria_db"
        ).build()
    }

    /**
     * This provider has no scope, so each injection calls installationHistoryDao() again, but
     * always on the same singleton database.
     */
    @Provides
    fun provideInstallationHistoryDao(db: ValdaRiaDatabase): InstallationHistoryDao = db.installationHistoryDao()
}
