/*
 * Binds each domain repository interface to its Supabase-backed implementation, twelve pairs in
 * all, so code that injects an interface receives the matching Supabase class. Each implementation
 * must itself be obtainable by Dagger, for instance through an @Inject constructor, because @Binds
 * only redirects the type and never builds anything. @Singleton on every binding means one shared
 * instance per interface for the whole application.
 */
package com.valdaria.app.di

import com.valdaria.app.data.repository.SupabaseAuthRepository
import com.valdaria.app.data.repository.SupabaseCategoryRepository
import com.valdaria.app.data.repository.SupabaseCommentRepository
import com.valdaria.app.data.repository.SupabaseDeviceRepository
import com.valdaria.app.data.repository.SupabaseListingRepository
import com.valdaria.app.data.repository.SupabaseMessageRepository
import com.valdaria.app.data.repository.SupabaseNotificationRepository
import com.valdaria.app.data.repository.SupabaseReportRepository
import com.valdaria.app.data.repository.SupabaseReviewRepository
import com.valdaria.app.data.repository.SupabaseSupportRepository
import com.valdaria.app.data.repository.SupabaseTvPairingRepository
import com.valdaria.app.data.repository.SupabaseUserRepository
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.CategoryRepository
import com.valdaria.app.domain.repository.CommentRepository
import com.valdaria.app.domain.repository.DeviceRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.MessageRepository
import com.valdaria.app.domain.repository.NotificationRepository
import com.valdaria.app.domain.repository.ReportRepository
import com.valdaria.app.domain.repository.ReviewRepository
import com.valdaria.app.domain.repository.SupportRepository
import com.valdaria.app.domain.repository.TvPairingRepository
import com.valdaria.app.domain.repository.UserRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
abstract class RepositoryModule {

    /**
     * The return type decides which interface callers request; a second binding for the same
     * interface would fail when the graph is compiled.
     */
    @Binds
    @Singleton
    abstract fun bindAuthRepository(impl: SupabaseAuthRepository): AuthRepository

    @Binds
    @Singleton
    abstract fun bindUserRepository(impl: SupabaseUserRepository): UserRepository

    @Binds
    @Singleton
    abstract fun bindListingRepository(impl: SupabaseListingRepository): ListingRepository

    @Binds
    @Singleton
    abstract fun bindCategoryRepository(impl: SupabaseCategoryRepository): CategoryRepository

    @Binds
    @Singleton
    abstract fun bindCommentRepository(impl: SupabaseCommentRepository): CommentRepository

    @Binds
    @Singleton
    abstract fun bindMessageRepository(impl: SupabaseMessageRepository): MessageRepository

    @Binds
    @Singleton
    abstract fun bindNotificationRepository(impl: SupabaseNotificationRepository): NotificationRepository

    @Binds
    @Singleton
    abstract fun bindReviewRepository(impl: SupabaseReviewRepository): ReviewRepository

    @Binds
    @Singleton
    abstract fun bindDeviceRepository(impl: SupabaseDeviceRepository): DeviceRepository

    @Binds
    @Singleton
    abstract fun bindSupportRepository(impl: SupabaseSupportRepository): SupportRepository

    @Binds
    @Singleton
    abstract fun bindReportRepository(impl: SupabaseReportRepository): ReportRepository

    /**
     * Adding a repository follows the same shape: an interface, a Supabase implementation Dagger
     * can construct, and one scoped binding here.
     */
    @Binds
    @Singleton
    abstract fun bindTvPairingRepository(impl: SupabaseTvPairingRepository): TvPairingRepository
}
