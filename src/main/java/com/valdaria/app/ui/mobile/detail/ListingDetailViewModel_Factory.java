/*
 * Builds ListingDetailViewModel instances from fourteen dependency providers held in final fields.
 * create wraps the providers without resolving any of them. Each call to get asks every provider
 * for a value, in constructor order, and passes the results to newInstance, which calls the view
 * model constructor. newInstance can also be called on its own with ready objects, which skips the
 * providers entirely. The argument order is identical in create, the constructor, get and
 * newInstance, so any change to the view model's constructor has to be repeated in all four.
 */
package com.valdaria.app.ui.mobile.detail;

import androidx.lifecycle.SavedStateHandle;

import com.valdaria.app.data.remote.GitHubReleaseService;
import com.valdaria.app.data.remote.StalkerPortalService;
import com.valdaria.app.data.remote.VirusTotalServiceImpl;
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository;
import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.ListingRepository;
import com.valdaria.app.domain.repository.MessageRepository;
import com.valdaria.app.domain.repository.NotificationRepository;
import com.valdaria.app.domain.repository.ReviewRepository;
import com.valdaria.app.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.postgrest.Postgrest;
import io.ktor.client.HttpClient;

/**
 * The empty scope metadata means the binding is unscoped and the empty qualifier metadata means no
 * parameter is qualified; nothing in this class caches a built view model, so each get yields a
 * new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListingDetailViewModel_Factory implements Factory<ListingDetailViewModel> {
  /**
   * Provider fields are read only inside get, never at construction, so no dependency is resolved
   * until a view model is actually requested.
   */
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<VirusTotalServiceImpl> virusTotalServiceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Auth> authProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Postgrest> postgrestProvider;

  private final Provider<GitHubReleaseService> githubReleaseServiceProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider;

  private final Provider<StalkerPortalService> stalkerPortalServiceProvider;

  /**
   * Fetched last in get, because Java evaluates the argument list left to right; like the other
   * providers it is queried again on every get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create; the providers are stored exactly as given with
   * no null checks, so a null provider surfaces only later as a NullPointerException inside get.
   */
  private ListingDetailViewModel_Factory(Provider<ListingRepository> listingRepositoryProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<HttpClient> httpClientProvider, Provider<Auth> authProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Postgrest> postgrestProvider,
      Provider<GitHubReleaseService> githubReleaseServiceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider,
      Provider<StalkerPortalService> stalkerPortalServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Assignments follow the parameter order; all fields are final, so a factory's providers
    // cannot change after create returns.
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.virusTotalServiceProvider = virusTotalServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.authProvider = authProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.postgrestProvider = postgrestProvider;
    this.githubReleaseServiceProvider = githubReleaseServiceProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.listingCredentialsRepositoryProvider = listingCredentialsRepositoryProvider;
    this.stalkerPortalServiceProvider = stalkerPortalServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves all fourteen providers in order and returns a fresh view model; if any provider
   * throws, the exception propagates from get and no view model is built, and providers earlier in
   * the list have already been called.
   */
  @Override
  public ListingDetailViewModel get() {
    return newInstance(listingRepositoryProvider.get(), virusTotalServiceProvider.get(), httpClientProvider.get(), authProvider.get(), authRepositoryProvider.get(), postgrestProvider.get(), githubReleaseServiceProvider.get(), notificationRepositoryProvider.get(), messageRepositoryProvider.get(), reviewRepositoryProvider.get(), userRepositoryProvider.get(), listingCredentialsRepositoryProvider.get(), stalkerPortalServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that only wraps the providers and resolves nothing, so calling it has no
   * effect on the dependencies themselves; its parameters must line up position by position with
   * the private constructor.
   */
  public static ListingDetailViewModel_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<HttpClient> httpClientProvider, Provider<Auth> authProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Postgrest> postgrestProvider,
      Provider<GitHubReleaseService> githubReleaseServiceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider,
      Provider<StalkerPortalService> stalkerPortalServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ListingDetailViewModel_Factory(listingRepositoryProvider, virusTotalServiceProvider, httpClientProvider, authProvider, authRepositoryProvider, postgrestProvider, githubReleaseServiceProvider, notificationRepositoryProvider, messageRepositoryProvider, reviewRepositoryProvider, userRepositoryProvider, listingCredentialsRepositoryProvider, stalkerPortalServiceProvider, savedStateHandleProvider);
  }

  /**
   * The one place that calls the ListingDetailViewModel constructor, used by get and open to
   * callers that already hold every dependency, in which case no provider is involved.
   */
  public static ListingDetailViewModel newInstance(ListingRepository listingRepository,
      VirusTotalServiceImpl virusTotalService, HttpClient httpClient, Auth auth,
      AuthRepository authRepository, Postgrest postgrest,
      GitHubReleaseService githubReleaseService, NotificationRepository notificationRepository,
      MessageRepository messageRepository, ReviewRepository reviewRepository,
      UserRepository userRepository, SupabaseListingCredentialsRepository listingCredentialsRepository,
      StalkerPortalService stalkerPortalService, SavedStateHandle savedStateHandle) {
    return new ListingDetailViewModel(listingRepository, virusTotalService, httpClient, auth, authRepository, postgrest, githubReleaseService, notificationRepository, messageRepository, reviewRepository, userRepository, listingCredentialsRepository, stalkerPortalService, savedStateHandle);
  }
}
