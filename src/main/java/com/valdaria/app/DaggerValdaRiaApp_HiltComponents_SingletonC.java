/*
 * Builds and holds the app's Hilt dependency graph, with one nested component type for each
 * Android scope: singleton, activity-retained, activity, fragment, view, view-with-fragment,
 * view-model and service. Control enters through builder() and Builder.build(), which create a
 * SingletonCImpl; its retainedComponentBuilder and serviceComponentBuilder start child components,
 * and each child hands the same parent impl references down the chain. Objects are made lazily.
 * Every provider field wraps a SwitchingProvider that maps an integer id to one constructor or
 * factory call. In SingletonCImpl, DoubleCheck wraps each provider so it builds its object once;
 * view-model providers are left unwrapped. View models are found by class-name keys in maps that
 * ActivityCImpl and ViewModelCImpl rebuild on each call.
 */
package com.valdaria.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valdaria.app.data.bluetooth.BluetoothRemoteRepository;
import com.valdaria.app.data.local.InstallationHistoryDao;
import com.valdaria.app.data.local.ValdaRiaDatabase;
import com.valdaria.app.data.local.SettingsPreferences;
import com.valdaria.app.data.remote.CatboxServiceImpl;
import com.valdaria.app.data.remote.GitHubReleaseService;
import com.valdaria.app.data.remote.ImgbbServiceImpl;
import com.valdaria.app.data.remote.LogUploadService;
import com.valdaria.app.data.remote.PixeldrainServiceImpl;
import com.valdaria.app.data.remote.StalkerPortalService;
import com.valdaria.app.data.remote.VirusTotalServiceImpl;
import com.valdaria.app.data.repository.InstallationHistoryRepository;
import com.valdaria.app.data.repository.SupabaseAdminAuditRepository;
import com.valdaria.app.data.repository.SupabaseAdminSecurityRepository;
import com.valdaria.app.data.repository.SupabaseAuthRepository;
import com.valdaria.app.data.repository.SupabaseCategoryRepository;
import com.valdaria.app.data.repository.SupabaseDeviceRepository;
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository;
import com.valdaria.app.data.repository.SupabaseListingRepository;
import com.valdaria.app.data.repository.SupabaseMessageRepository;
import com.valdaria.app.data.repository.SupabaseNotificationRepository;
import com.valdaria.app.data.repository.SupabaseReviewRepository;
import com.valdaria.app.data.repository.SupabaseSupportRepository;
import com.valdaria.app.data.repository.SupabaseTvPairingRepository;
import com.valdaria.app.data.repository.SupabaseUserRepository;
import com.valdaria.app.data.security.SecurityScanner;
import com.valdaria.app.di.AppModule_ProvideSecurityScannerFactory;
import com.valdaria.app.di.DatabaseModule_ProvideInstallationHistoryDaoFactory;
import com.valdaria.app.di.DatabaseModule_ProvideValdaRiaDatabaseFactory;
import com.valdaria.app.di.NetworkModule_ProvideCatboxServiceFactory;
import com.valdaria.app.di.NetworkModule_ProvideHttpClientFactory;
import com.valdaria.app.di.NetworkModule_ProvideImgbbServiceFactory;
import com.valdaria.app.di.NetworkModule_ProvideJsonFactory;
import com.valdaria.app.di.NetworkModule_ProvideVirusTotalServiceFactory;
import com.valdaria.app.di.SupabaseModule_ProvideSupabaseAuthFactory;
import com.valdaria.app.di.SupabaseModule_ProvideSupabaseClientFactory;
import com.valdaria.app.di.SupabaseModule_ProvideSupabaseFunctionsFactory;
import com.valdaria.app.di.SupabaseModule_ProvideSupabasePostgrestFactory;
import com.valdaria.app.di.SupabaseModule_ProvideSupabaseRealtimeFactory;
import com.valdaria.app.domain.repository.AppUpdateRepository;
import com.valdaria.app.ui.admin.AdminViewModel;
import com.valdaria.app.ui.admin.AdminViewModel_HiltModules;
import com.valdaria.app.ui.admin.AdminViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.admin.AdminViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.auth.AuthViewModel;
import com.valdaria.app.ui.auth.AuthViewModel_HiltModules;
import com.valdaria.app.ui.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.admin.AdminAppManagementViewModel;
import com.valdaria.app.ui.mobile.admin.AdminAppManagementViewModel_HiltModules;
import com.valdaria.app.ui.mobile.admin.AdminAppManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.admin.AdminAppManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.admin.AdminEditListingViewModel;
import com.valdaria.app.ui.mobile.admin.AdminEditListingViewModel_HiltModules;
import com.valdaria.app.ui.mobile.admin.AdminEditListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.admin.AdminEditListingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.admin.AdminSupportViewModel;
import com.valdaria.app.ui.mobile.admin.AdminSupportViewModel_HiltModules;
import com.valdaria.app.ui.mobile.admin.AdminSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.admin.AdminSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel;
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel_HiltModules;
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.editor.EditorViewModel;
import com.valdaria.app.ui.mobile.editor.EditorViewModel_HiltModules;
import com.valdaria.app.ui.mobile.editor.EditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.editor.EditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.home.HomeViewModel;
import com.valdaria.app.ui.mobile.home.HomeViewModel_HiltModules;
import com.valdaria.app.ui.mobile.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.messages.ChatViewModel;
import com.valdaria.app.ui.mobile.messages.ChatViewModel_HiltModules;
import com.valdaria.app.ui.mobile.messages.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.messages.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.messages.MessagesViewModel;
import com.valdaria.app.ui.mobile.messages.MessagesViewModel_HiltModules;
import com.valdaria.app.ui.mobile.messages.MessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.messages.MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel;
import com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.EditListingViewModel;
import com.valdaria.app.ui.mobile.profile.EditListingViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.EditListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.EditListingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.MyRequestsViewModel;
import com.valdaria.app.ui.mobile.profile.MyRequestsViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.MyRequestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.MyRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.ProfileViewModel;
import com.valdaria.app.ui.mobile.profile.ProfileViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.SupportWizardViewModel;
import com.valdaria.app.ui.mobile.profile.SupportWizardViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.SupportWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.profile.SupportWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel;
import com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel_HiltModules;
import com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.search.SearchViewModel;
import com.valdaria.app.ui.mobile.search.SearchViewModel_HiltModules;
import com.valdaria.app.ui.mobile.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.security.SecurityViewModel;
import com.valdaria.app.ui.mobile.security.SecurityViewModel_HiltModules;
import com.valdaria.app.ui.mobile.security.SecurityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.security.SecurityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.settings.SettingsViewModel;
import com.valdaria.app.ui.mobile.settings.SettingsViewModel_HiltModules;
import com.valdaria.app.ui.mobile.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel;
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel_HiltModules;
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.update.AppUpdateViewModel;
import com.valdaria.app.ui.mobile.update.AppUpdateViewModel_HiltModules;
import com.valdaria.app.ui.mobile.update.AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.update.AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.upload.UploadViewModel;
import com.valdaria.app.ui.mobile.upload.UploadViewModel_HiltModules;
import com.valdaria.app.ui.mobile.upload.UploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.upload.UploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel;
import com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel_HiltModules;
import com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.remote.TvAdbManager;
import com.valdaria.app.ui.remote.TvRemoteViewModel;
import com.valdaria.app.ui.remote.TvRemoteViewModel_HiltModules;
import com.valdaria.app.ui.remote.TvRemoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.remote.TvRemoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.tv.TvThemeViewModel;
import com.valdaria.app.ui.tv.TvThemeViewModel_HiltModules;
import com.valdaria.app.ui.tv.TvThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.tv.TvThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel;
import com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel_HiltModules;
import com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.ui.tv.history.TvInstallationHistoryViewModel;
import com.valdaria.app.ui.tv.history.TvInstallationHistoryViewModel_HiltModules;
import com.valdaria.app.ui.tv.history.TvInstallationHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valdaria.app.ui.tv.history.TvInstallationHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valdaria.app.util.DirectUrlConverter;
import com.valdaria.app.util.LocalFileServer;
import com.valdaria.app.util.LocalNetworkDiscoveryManager;
import com.valdaria.app.util.LocalNetworkFileSender;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.functions.Functions;
import io.github.jan.supabase.postgrest.Postgrest;
import io.github.jan.supabase.realtime.Realtime;
import io.ktor.client.HttpClient;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.Json;

/**
 * Root holder of the component graph; the suppressed warnings cover the raw Provider casts and the
 * unchecked (T) casts in the SwitchingProvider switches below.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerValdaRiaApp_HiltComponents_SingletonC {
  // The constructor is private, so builder() is the only way in and a graph cannot be made without
  // an ApplicationContextModule.
  private DaggerValdaRiaApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call, so state set on one builder never leaks into another.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the singleton graph needs; every application Context handed out
  // anywhere in the graph comes from the module set here.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called; build() checks this field and fails if
     * it was never filled.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected right here with an exception, so the fault shows at the call
      // that passed it rather than later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call constructs a new SingletonCImpl with its own DoubleCheck providers, so building
     * twice gives two separate graphs whose "singletons" are not shared with each other.
     */
    public ValdaRiaApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called, because every Context-taking binding would otherwise break on first use.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the component tied to a View inside a Fragment; it carries all four ancestor
  // impls, so the new component can reach bindings of the fragment, activity, retained and
  // singleton scopes.
  public static final class ViewWithFragmentCBuilder implements ValdaRiaApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The only per-instance input; it must be set through view() before build() or build() throws.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are refused immediately instead of at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ValdaRiaApp_HiltComponents.ViewWithFragmentC build() {
      // Fails fast when view() was skipped, so a component is never created without its View.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The ancestor references are passed through unchanged, so the new component shares the very
      // same singleton and activity objects as its parents.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for a View attached straight to an Activity; unlike the fragment variant it has no
  // FragmentCImpl to carry.
  public static final class ViewCBuilder implements ValdaRiaApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Must be filled via view() before build(); build() throws otherwise.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at the setter rather than deferring the error to build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ValdaRiaApp_HiltComponents.ViewC build() {
      // Guards against building a view component without the View it belongs to.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder that ActivityCImpl hands to the view-model factory; each build() yields a fresh
  // ViewModelCImpl, and both inputs must be set first.
  public static final class ViewModelCBuilder implements ValdaRiaApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Given to the view-model component so view models that take a SavedStateHandle receive this
     * exact handle.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required input as well; build() refuses to run while it is still null.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is refused on the spot.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null check as the handle setter, applied to the lifecycle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ValdaRiaApp_HiltComponents.ViewModelC build() {
      // Both requirement checks run before construction, so a missing handle is reported even when
      // the lifecycle is present, and the reverse.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Only the retained and singleton impls are passed down; the activity is not, so view models
      // can reach objects from those two scopes only.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for a per-Activity component; it is created by
  // ActivityRetainedCImpl.activityComponentBuilder and shares that retained component.
  public static final class ActivityCBuilder implements ValdaRiaApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Holds the Activity until build(); it has to be set or build() throws.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null activities fail here, at the setter.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ValdaRiaApp_HiltComponents.ActivityC build() {
      // Ensures an activity component is never built without its Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for a per-Fragment component, carrying the activity chain so the fragment sees the
  // same activity-level objects.
  public static final class FragmentCBuilder implements ValdaRiaApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Must be supplied through fragment() before build().
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects a null Fragment at once.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ValdaRiaApp_HiltComponents.FragmentC build() {
      // Throws if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Component for a View hosted in a Fragment; it holds references to all ancestors and exposes no
  // bindings of its own here.
  public static final class ViewWithFragmentCImpl extends ValdaRiaApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Points at the component itself, matching the naming used for ancestor references so children
     * and providers can be given "this" uniformly.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View parameter is received but not stored; only the ancestor references are kept.
     */
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Component for a View hosted directly in an Activity; like its fragment sibling it only keeps
  // ancestor references.
  public static final class ViewCImpl extends ValdaRiaApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference kept in the same style as the ancestor fields.
     */
    private final ViewCImpl viewCImpl = this;

    /**
     * As with the fragment variant, the View argument is taken in but not kept.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-Activity component that injects MainActivity and supplies the view-model factory and the
  // fragment and view builders.
  public static final class ActivityCImpl extends ValdaRiaApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference, handed to FragmentCBuilder and ViewCBuilder so child components point back
     * at this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity argument is not stored; this component keeps only its parents.
     */
    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to the private helper that performs field injection.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Each call pairs a freshly built key map with a new ViewModelCBuilder bound to this
     * activity's retained component, so view models made through it share the retained-scope
     * objects.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Wraps the string-keyed map in a LazyClassKeyMap so a lookup by Class is matched against the
     * stored class-name string; the map is rebuilt on every call, not cached.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    /**
     * Lists the 27 view-model keys, each set to the value from its KeyModule.provide(). Adding a
     * view model means adding an entry here, a matching entry in ViewModelCImpl's provider map and
     * a case in its SwitchingProvider; if it is missing here, the factory does not treat that
     * class as an injectable view model.
     */
    public Map<String, Boolean> keySetMapOfClassOfObjectAndBooleanBuilder() {
      // The initial capacity of 27 equals the number of put calls that follow, so the builder need
      // not grow.
      MapBuilder<String, Boolean> mapBuilder = MapBuilder.<String, Boolean>newMapBuilder(27);
      mapBuilder.put(AdminViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdminViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ActiveDevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ActiveDevicesViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AddUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddUpdateViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AdminSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdminSupportViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(EditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditorViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(VirusTotalScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VirusTotalScanViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TvFileTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvFileTransferViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ListingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ListingDetailViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppUpdateViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TvRemoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvRemoteViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ListingAccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ListingAccessViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TvInstallationHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvInstallationHistoryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(MyRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyRequestsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AdminEditListingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdminEditListingViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(EditListingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditListingViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TvThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TvThemeViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SupportWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SupportWizardViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AdminAppManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdminAppManagementViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SecurityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SecurityViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(UploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UploadViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessagesViewModel_HiltModules.KeyModule.provide());
      // The finished map is what LazyClassKeyMap.of wraps in getViewModelKeys.
      return mapBuilder.build();
    }

    /**
     * Each call returns a new builder, so every view-model component starts from fresh handle and
     * lifecycle inputs.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The new builder gets this activity impl, so fragments inside this activity share its
     * retained and singleton components.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Same chain as the fragment builder, minus a fragment.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets MainActivity's three fields from singleton providers; because those providers are
     * cached, every MainActivity instance receives the same repository and preferences objects
     * that the view models get.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      // The first get() on the auth repository also builds Auth and the shared SupabaseClient, so
      // the first injection can do noticeably more work than later ones.
      MainActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.supabaseAuthRepositoryProvider.get());
      MainActivity_MembersInjector.injectDeviceRepository(instance, singletonCImpl.supabaseDeviceRepositoryProvider.get());
      // SettingsPreferences is built from the application Context, never from this Activity, so it
      // outlives the activity.
      MainActivity_MembersInjector.injectSettingsPreferences(instance, singletonCImpl.settingsPreferencesProvider.get());
      // Returns the same instance that was passed in, now with its fields filled.
      return instance;
    }
  }

  // Component created per view-model request; its providers are not wrapped in DoubleCheck, so
  // each get() constructs a new view model while every repository it receives is the shared
  // singleton.
  public static final class ViewModelCImpl extends ValdaRiaApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each SwitchingProvider so the cases can read savedStateHandle.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Stored because the cases for AddUpdate, Chat, ListingDetail, ListingAccess and EditListing
     * view models pass this handle to their constructors.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Each provider field below is a bare SwitchingProvider whose id, 0 through 26, must match the
     * case that builds that type; a mismatched id makes the unchecked cast hand back the wrong
     * class.
     */
    Provider<AdminViewModel> adminViewModelProvider;

    Provider<ActiveDevicesViewModel> activeDevicesViewModelProvider;

    Provider<AddUpdateViewModel> addUpdateViewModelProvider;

    Provider<AuthViewModel> authViewModelProvider;

    Provider<AdminSupportViewModel> adminSupportViewModelProvider;

    Provider<EditorViewModel> editorViewModelProvider;

    Provider<ChatViewModel> chatViewModelProvider;

    Provider<VirusTotalScanViewModel> virusTotalScanViewModelProvider;

    Provider<TvFileTransferViewModel> tvFileTransferViewModelProvider;

    Provider<ListingDetailViewModel> listingDetailViewModelProvider;

    Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    Provider<TvRemoteViewModel> tvRemoteViewModelProvider;

    Provider<ListingAccessViewModel> listingAccessViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<TvInstallationHistoryViewModel> tvInstallationHistoryViewModelProvider;

    Provider<MyRequestsViewModel> myRequestsViewModelProvider;

    Provider<AdminEditListingViewModel> adminEditListingViewModelProvider;

    Provider<EditListingViewModel> editListingViewModelProvider;

    Provider<SearchViewModel> searchViewModelProvider;

    Provider<TvThemeViewModel> tvThemeViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    Provider<SupportWizardViewModel> supportWizardViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<AdminAppManagementViewModel> adminAppManagementViewModelProvider;

    Provider<SecurityViewModel> securityViewModelProvider;

    Provider<UploadViewModel> uploadViewModelProvider;

    Provider<MessagesViewModel> messagesViewModelProvider;

    /**
     * Stores the parents and the handle first, then assigns all 27 providers; both initialize
     * steps must finish before getHiltViewModelMap runs, because that map reads the fields and
     * would otherwise hold nulls.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Assigns ids 0 to 25.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      // Assigns the last id, 26, for the messages view model.
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Only creates provider objects and calls no get(), so no view model is built during
     * construction.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id order here matches the case order in SwitchingProvider.get and the entry order in
      // the provider map; for example, index 0 maps to new AdminViewModel(...).
      this.adminViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.activeDevicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.adminSupportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.editorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.virusTotalScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.tvFileTransferViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.listingDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.appUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.tvRemoteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.listingAccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.tvInstallationHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.myRequestsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.adminEditListingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.editListingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.tvThemeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.supportWizardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.adminAppManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.securityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.uploadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
    }

    /**
     * Holds the single remaining assignment for id 26, run right after initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Without this line the messages entry in the provider map would be null.
      this.messagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * Returns an empty map, so none of these view models are registered for assisted creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Builds the class-to-provider map on every call and wraps it like the key map, so lookups by
     * view-model Class resolve through the class-name string.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
    }

    /**
     * Holds the same 27 classes as the activity's key map, here mapped to providers; a class
     * present in one map and absent from the other cannot be created through the factory.
     */
    public Map<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
      MapBuilder<String, javax.inject.Provider<ViewModel>> mapBuilder = MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(27);
      // The raw Provider cast is needed because Provider<AdminViewModel> is not a
      // Provider<ViewModel> under Java generics; the object it yields is still an AdminViewModel,
      // which is a ViewModel.
      mapBuilder.put(AdminViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adminViewModelProvider));
      mapBuilder.put(ActiveDevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) activeDevicesViewModelProvider));
      mapBuilder.put(AddUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addUpdateViewModelProvider));
      mapBuilder.put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authViewModelProvider));
      mapBuilder.put(AdminSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adminSupportViewModelProvider));
      mapBuilder.put(EditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editorViewModelProvider));
      mapBuilder.put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chatViewModelProvider));
      mapBuilder.put(VirusTotalScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) virusTotalScanViewModelProvider));
      mapBuilder.put(TvFileTransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tvFileTransferViewModelProvider));
      mapBuilder.put(ListingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) listingDetailViewModelProvider));
      mapBuilder.put(AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appUpdateViewModelProvider));
      mapBuilder.put(TvRemoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tvRemoteViewModelProvider));
      mapBuilder.put(ListingAccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) listingAccessViewModelProvider));
      mapBuilder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider));
      mapBuilder.put(TvInstallationHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tvInstallationHistoryViewModelProvider));
      mapBuilder.put(MyRequestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myRequestsViewModelProvider));
      mapBuilder.put(AdminEditListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adminEditListingViewModelProvider));
      mapBuilder.put(EditListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editListingViewModelProvider));
      mapBuilder.put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModelProvider));
      mapBuilder.put(TvThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tvThemeViewModelProvider));
      mapBuilder.put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider));
      mapBuilder.put(SupportWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) supportWizardViewModelProvider));
      mapBuilder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider));
      mapBuilder.put(AdminAppManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adminAppManagementViewModelProvider));
      mapBuilder.put(SecurityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) securityViewModelProvider));
      mapBuilder.put(UploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) uploadViewModelProvider));
      // Last entry, id 26; with it the map reaches the 27 entries it was sized for.
      mapBuilder.put(MessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) messagesViewModelProvider));
      return mapBuilder.build();
    }

    /**
     * One class builds every view-model type by switching on an id, instead of one provider class
     * per type; each get() runs the chosen constructor again.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Source of savedStateHandle for the cases that need it.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; selects the case in get().
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked, so a wrong id would only show up as a ClassCastException
       * where the caller uses the result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases 0 to 26 line up one-to-one with the provider fields assigned in initialize and
        // initialize2.
        switch (id) {
          case 0: // com.valdaria.app.ui.admin.AdminViewModel 
          // Seven singleton repositories; each get() here returns the cached instance, so
          // AdminViewModel shares them with every other consumer.
          return (T) new AdminViewModel(singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.supabaseCategoryRepositoryProvider.get(), singletonCImpl.supabaseUserRepositoryProvider.get(), singletonCImpl.supabaseNotificationRepositoryProvider.get(), singletonCImpl.supabaseDeviceRepositoryProvider.get(), singletonCImpl.supabaseAdminAuditRepositoryProvider.get(), singletonCImpl.supabaseAdminSecurityRepositoryProvider.get());

          case 1: // com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel 
          // Gets the device repository, which itself depends on the auth repository, so asking for
          // it first also creates that auth repository.
          return (T) new ActiveDevicesViewModel(singletonCImpl.supabaseDeviceRepositoryProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get());

          case 2: // com.valdaria.app.ui.mobile.update.AddUpdateViewModel 
          // Mixes the per-view-model SavedStateHandle with shared services; the Catbox and
          // VirusTotal services both use the one cached HttpClient.
          return (T) new AddUpdateViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.provideCatboxServiceProvider.get(), singletonCImpl.provideVirusTotalServiceProvider.get(), singletonCImpl.provideSupabaseClientProvider.get(), singletonCImpl.directUrlConverterProvider.get(), singletonCImpl.gitHubReleaseServiceProvider.get());

          case 3: // com.valdaria.app.ui.auth.AuthViewModel 
          // Two singleton repositories; no Context or handle is passed.
          return (T) new AuthViewModel(singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.supabaseTvPairingRepositoryProvider.get());

          case 4: // com.valdaria.app.ui.mobile.admin.AdminSupportViewModel 
          // Only the support repository, built over the shared Postgrest instance.
          return (T) new AdminSupportViewModel(singletonCImpl.supabaseSupportRepositoryProvider.get());

          case 5: // com.valdaria.app.ui.mobile.editor.EditorViewModel 
          // Receives the same listing repository instance as the other listing screens.
          return (T) new EditorViewModel(singletonCImpl.supabaseListingRepositoryProvider.get());

          case 6: // com.valdaria.app.ui.mobile.messages.ChatViewModel 
          // The handle comes first, followed by three singleton repositories.
          return (T) new ChatViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.supabaseMessageRepositoryProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.supabaseUserRepositoryProvider.get());

          case 7: // com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel 
          // Takes no constructor arguments, so this case needs nothing from the graph.
          return (T) new VirusTotalScanViewModel();

          case 8: // com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel 
          // The file server passed here is the same cached instance TvRemoteViewModel receives in
          // case 11.
          return (T) new TvFileTransferViewModel(singletonCImpl.localFileServerProvider.get());

          case 9: // com.valdaria.app.ui.mobile.detail.ListingDetailViewModel 
          // Fourteen arguments with the SavedStateHandle last; the argument order must match the
          // constructor exactly because several parameters share broad service types.
          return (T) new ListingDetailViewModel(singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.provideVirusTotalServiceProvider.get(), singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideSupabaseAuthProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get(), singletonCImpl.gitHubReleaseServiceProvider.get(), singletonCImpl.supabaseNotificationRepositoryProvider.get(), singletonCImpl.supabaseMessageRepositoryProvider.get(), singletonCImpl.supabaseReviewRepositoryProvider.get(), singletonCImpl.supabaseUserRepositoryProvider.get(), singletonCImpl.supabaseListingCredentialsRepositoryProvider.get(), singletonCImpl.stalkerPortalServiceProvider.get(), viewModelCImpl.savedStateHandle);

          case 10: // com.valdaria.app.ui.mobile.update.AppUpdateViewModel 
          // AppUpdateRepository was built from the SupabaseClient and the application Context
          // (singleton case 21).
          return (T) new AppUpdateViewModel(singletonCImpl.appUpdateRepositoryProvider.get());

          case 11: // com.valdaria.app.ui.remote.TvRemoteViewModel 
          // The Context is read from the module on each construction and is the application
          // Context, not an Activity, so the view model holds no activity reference through it.
          return (T) new TvRemoteViewModel(singletonCImpl.bluetoothRemoteRepositoryProvider.get(), singletonCImpl.tvAdbManagerProvider.get(), singletonCImpl.localNetworkDiscoveryManagerProvider.get(), singletonCImpl.localNetworkFileSenderProvider.get(), singletonCImpl.localFileServerProvider.get(), singletonCImpl.settingsPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel 
          // The listing repository comes before the handle here, the reverse of case 2.
          return (T) new ListingAccessViewModel(singletonCImpl.supabaseListingRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 13: // com.valdaria.app.ui.mobile.settings.SettingsViewModel 
          // Context first, then four singletons; the imgbb service shares the HttpClient and
          // SupabaseClient.
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.supabaseUserRepositoryProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.provideImgbbServiceProvider.get(), singletonCImpl.settingsPreferencesProvider.get());

          case 14: // com.valdaria.app.ui.tv.history.TvInstallationHistoryViewModel 
          // Its repository reaches the local database through installationHistoryDao().
          return (T) new TvInstallationHistoryViewModel(singletonCImpl.installationHistoryRepositoryProvider.get());

          case 15: // com.valdaria.app.ui.mobile.profile.MyRequestsViewModel 
          // Support and auth repositories, both shared singletons.
          return (T) new MyRequestsViewModel(singletonCImpl.supabaseSupportRepositoryProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get());

          case 16: // com.valdaria.app.ui.mobile.admin.AdminEditListingViewModel 
          // Receives Postgrest directly as well as through the two repositories, and it is the
          // same Postgrest instance in all three.
          return (T) new AdminEditListingViewModel(singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.supabaseCategoryRepositoryProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get());

          case 17: // com.valdaria.app.ui.mobile.profile.EditListingViewModel 
          // Twelve arguments; handle, then application Context, then ten singleton services,
          // covering every upload service plus VirusTotal and the portal service.
          return (T) new EditListingViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.supabaseListingCredentialsRepositoryProvider.get(), singletonCImpl.supabaseCategoryRepositoryProvider.get(), singletonCImpl.supabaseUserRepositoryProvider.get(), singletonCImpl.provideImgbbServiceProvider.get(), singletonCImpl.directUrlConverterProvider.get(), singletonCImpl.provideCatboxServiceProvider.get(), singletonCImpl.pixeldrainServiceImplProvider.get(), singletonCImpl.provideVirusTotalServiceProvider.get(), singletonCImpl.stalkerPortalServiceProvider.get());

          case 18: // com.valdaria.app.ui.mobile.search.SearchViewModel 
          // Context and two repositories.
          return (T) new SearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.supabaseCategoryRepositoryProvider.get());

          case 19: // com.valdaria.app.ui.tv.TvThemeViewModel 
          // Shares the SettingsPreferences instance that MainActivity also receives.
          return (T) new TvThemeViewModel(singletonCImpl.settingsPreferencesProvider.get());

          case 20: // com.valdaria.app.ui.mobile.profile.ProfileViewModel 
          // Eight arguments; along with six repositories it also takes Postgrest directly.
          return (T) new ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.supabaseUserRepositoryProvider.get(), singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.supabaseNotificationRepositoryProvider.get(), singletonCImpl.supabaseTvPairingRepositoryProvider.get(), singletonCImpl.supabaseDeviceRepositoryProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get());

          case 21: // com.valdaria.app.ui.mobile.profile.SupportWizardViewModel 
          // Seven arguments, with the application Context last.
          return (T) new SupportWizardViewModel(singletonCImpl.supabaseSupportRepositoryProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.provideImgbbServiceProvider.get(), singletonCImpl.logUploadServiceProvider.get(), singletonCImpl.pixeldrainServiceImplProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.valdaria.app.ui.mobile.home.HomeViewModel 
          // Listing and category repositories only.
          return (T) new HomeViewModel(singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.supabaseCategoryRepositoryProvider.get());

          case 23: // com.valdaria.app.ui.mobile.admin.AdminAppManagementViewModel 
          // A single listing repository argument.
          return (T) new AdminAppManagementViewModel(singletonCImpl.supabaseListingRepositoryProvider.get());

          case 24: // com.valdaria.app.ui.mobile.security.SecurityViewModel 
          // Scanner, auth repository, raw Auth and SupabaseClient; the scanner was built from the
          // application Context.
          return (T) new SecurityViewModel(singletonCImpl.provideSecurityScannerProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.provideSupabaseAuthProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());

          case 25: // com.valdaria.app.ui.mobile.upload.UploadViewModel 
          // Thirteen arguments, the largest set any case builds, and none of them per-view-model;
          // the SupabaseClient is passed last.
          return (T) new UploadViewModel(singletonCImpl.provideCatboxServiceProvider.get(), singletonCImpl.pixeldrainServiceImplProvider.get(), singletonCImpl.provideImgbbServiceProvider.get(), singletonCImpl.provideVirusTotalServiceProvider.get(), singletonCImpl.supabaseListingRepositoryProvider.get(), singletonCImpl.supabaseListingCredentialsRepositoryProvider.get(), singletonCImpl.supabaseCategoryRepositoryProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.supabaseUserRepositoryProvider.get(), singletonCImpl.directUrlConverterProvider.get(), singletonCImpl.stalkerPortalServiceProvider.get(), singletonCImpl.gitHubReleaseServiceProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());

          case 26: // com.valdaria.app.ui.mobile.messages.MessagesViewModel 
          // Message and auth repositories, plus Postgrest directly.
          return (T) new MessagesViewModel(singletonCImpl.supabaseMessageRepositoryProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get());

          // Only reached when an id outside 0 to 26 is used; it throws with that id so the
          // mismatch is visible.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that lives across configuration changes of an activity; it owns the cached
  // ActivityRetainedLifecycle and creates activity components.
  public static final class ActivityRetainedCImpl extends ValdaRiaApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference handed to the builders and providers made here.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so all activity components under this retained component see one
     * lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Keeps only the singleton parent; the SavedStateHandleHolder argument goes on to initialize.
     */
    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case of this component's SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new builder per call, but each one points at this same retained component, so activities
     * recreated after a rotation share it.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle; the first call creates it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Id-switching provider for the retained scope, with a single binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Only 0 is valid here.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates creation of the lifecycle object to Hilt's LifecycleModule factory.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for per-Service components; it needs only the singleton parent.
  public static final class ServiceCBuilder implements ValdaRiaApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Must be set via service() before build().
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service is refused at the setter.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ValdaRiaApp_HiltComponents.ServiceC build() {
      // Throws if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service component that keeps only its singleton parent and exposes no bindings of its own
  // here.
  public static final class ServiceCImpl extends ValdaRiaApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The Service argument is not stored.
     */
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Per-Fragment component; its view-model factory is the activity's, and it builds
  // view-with-fragment components.
  public static final class FragmentCImpl extends ValdaRiaApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Keeps its three ancestors; the Fragment argument is not stored.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so fragment view models use the same key set and a builder tied
     * to the same retained component as activity view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Carries this fragment impl along with all its ancestors into the new builder.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // App-wide component: 38 DoubleCheck-cached providers, ids 0 to 37, each building one shared
  // service, repository or client the first time it is asked for.
  public static final class SingletonCImpl extends ValdaRiaApp_HiltComponents.SingletonC {
    /**
     * The single source of the application Context; every case that needs a Context reads it
     * through this module.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference given to each SwitchingProvider so cases can reach sibling providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * All provider fields below are assigned in initialize or initialize2 and must all be non-null
     * before any get(), because cases call across fields, e.g. case 0 reads the Postgrest
     * provider.
     */
    Provider<SupabaseClient> provideSupabaseClientProvider;

    Provider<SecurityScanner> provideSecurityScannerProvider;

    Provider<PixeldrainServiceImpl> pixeldrainServiceImplProvider;

    Provider<Postgrest> provideSupabasePostgrestProvider;

    Provider<Functions> provideSupabaseFunctionsProvider;

    Provider<ImgbbServiceImpl> provideImgbbServiceProvider;

    Provider<GitHubReleaseService> gitHubReleaseServiceProvider;

    Provider<Json> provideJsonProvider;

    Provider<HttpClient> provideHttpClientProvider;

    Provider<VirusTotalServiceImpl> provideVirusTotalServiceProvider;

    Provider<DirectUrlConverter> directUrlConverterProvider;

    Provider<SupabaseUserRepository> supabaseUserRepositoryProvider;

    Provider<StalkerPortalService> stalkerPortalServiceProvider;

    Provider<InstallationHistoryRepository> installationHistoryRepositoryProvider;

    Provider<SupabaseListingRepository> supabaseListingRepositoryProvider;

    Provider<SupabaseCategoryRepository> supabaseCategoryRepositoryProvider;

    Provider<SupabaseAuthRepository> supabaseAuthRepositoryProvider;

    Provider<SupabaseDeviceRepository> supabaseDeviceRepositoryProvider;

    Provider<SupabaseTvPairingRepository> supabaseTvPairingRepositoryProvider;

    Provider<LogUploadService> logUploadServiceProvider;

    Provider<CatboxServiceImpl> provideCatboxServiceProvider;

    Provider<Auth> provideSupabaseAuthProvider;

    Provider<Realtime> provideSupabaseRealtimeProvider;

    Provider<SettingsPreferences> settingsPreferencesProvider;

    Provider<SupabaseSupportRepository> supabaseSupportRepositoryProvider;

    Provider<SupabaseMessageRepository> supabaseMessageRepositoryProvider;

    Provider<SupabaseNotificationRepository> supabaseNotificationRepositoryProvider;

    Provider<LocalFileServer> localFileServerProvider;

    Provider<LocalNetworkDiscoveryManager> localNetworkDiscoveryManagerProvider;

    Provider<SupabaseAdminAuditRepository> supabaseAdminAuditRepositoryProvider;

    Provider<SupabaseAdminSecurityRepository> supabaseAdminSecurityRepositoryProvider;

    Provider<SupabaseListingCredentialsRepository> supabaseListingCredentialsRepositoryProvider;

    Provider<SupabaseReviewRepository> supabaseReviewRepositoryProvider;

    Provider<AppUpdateRepository> appUpdateRepositoryProvider;

    Provider<BluetoothRemoteRepository> bluetoothRemoteRepositoryProvider;

    Provider<ValdaRiaDatabase> provideValdaRiaDatabaseProvider;

    Provider<TvAdbManager> tvAdbManagerProvider;

    Provider<LocalNetworkFileSender> localNetworkFileSenderProvider;

    /**
     * Stores the module, then assigns every provider; no object is built here, because the first
     * get() only happens later, for example in injectValdaRiaApp.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Assignment order need not follow dependency order: a provider is resolved only when get()
     * runs, and by then both initialize steps have finished.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Tracing a first get() on the listing repository: id 0 asks Postgrest (id 1), which asks
      // SupabaseClient (id 2), which reads the Context; each result is cached on the way back.
      this.provideSupabaseClientProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseClient>(singletonCImpl, 2));
      // Postgrest is built from the cached client, so all repositories using it talk through one
      // client.
      this.provideSupabasePostgrestProvider = DoubleCheck.provider(new SwitchingProvider<Postgrest>(singletonCImpl, 1));
      this.supabaseListingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseListingRepository>(singletonCImpl, 0));
      this.provideSupabaseFunctionsProvider = DoubleCheck.provider(new SwitchingProvider<Functions>(singletonCImpl, 6));
      // Auth comes from the same cached client as Postgrest, Functions and Realtime.
      this.provideSupabaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<Auth>(singletonCImpl, 4));
      this.supabaseAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseAuthRepository>(singletonCImpl, 3));
      this.provideSupabaseRealtimeProvider = DoubleCheck.provider(new SwitchingProvider<Realtime>(singletonCImpl, 7));
      // The device repository depends on four other cached providers; they are assigned above, and
      // even in a different order here they would still resolve lazily.
      this.supabaseDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseDeviceRepository>(singletonCImpl, 5));
      this.settingsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SettingsPreferences>(singletonCImpl, 8));
      // Json (id 11) feeds the HttpClient (id 10), which in turn feeds every HTTP-based service.
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 11));
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 10));
      this.provideCatboxServiceProvider = DoubleCheck.provider(new SwitchingProvider<CatboxServiceImpl>(singletonCImpl, 9));
      this.provideVirusTotalServiceProvider = DoubleCheck.provider(new SwitchingProvider<VirusTotalServiceImpl>(singletonCImpl, 12));
      this.directUrlConverterProvider = DoubleCheck.provider(new SwitchingProvider<DirectUrlConverter>(singletonCImpl, 13));
      this.gitHubReleaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<GitHubReleaseService>(singletonCImpl, 14));
      this.supabaseCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseCategoryRepository>(singletonCImpl, 15));
      this.supabaseSupportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseSupportRepository>(singletonCImpl, 16));
      this.supabaseUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseUserRepository>(singletonCImpl, 17));
      this.supabaseNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseNotificationRepository>(singletonCImpl, 18));
      this.supabaseAdminAuditRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseAdminAuditRepository>(singletonCImpl, 19));
      this.supabaseAdminSecurityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseAdminSecurityRepository>(singletonCImpl, 20));
      this.appUpdateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateRepository>(singletonCImpl, 21));
      this.supabaseTvPairingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseTvPairingRepository>(singletonCImpl, 22));
      this.supabaseMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseMessageRepository>(singletonCImpl, 23));
      this.supabaseListingCredentialsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseListingCredentialsRepository>(singletonCImpl, 24));
    }

    /**
     * Assigns ids 25 to 37; like initialize, it only creates provider objects and builds nothing.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideImgbbServiceProvider = DoubleCheck.provider(new SwitchingProvider<ImgbbServiceImpl>(singletonCImpl, 25));
      this.pixeldrainServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<PixeldrainServiceImpl>(singletonCImpl, 26));
      this.stalkerPortalServiceProvider = DoubleCheck.provider(new SwitchingProvider<StalkerPortalService>(singletonCImpl, 27));
      this.supabaseReviewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseReviewRepository>(singletonCImpl, 28));
      this.provideSecurityScannerProvider = DoubleCheck.provider(new SwitchingProvider<SecurityScanner>(singletonCImpl, 29));
      this.logUploadServiceProvider = DoubleCheck.provider(new SwitchingProvider<LogUploadService>(singletonCImpl, 30));
      // The discovery manager (id 32) is assigned before the file server (id 31) that depends on
      // it, though the lazy lookup would work either way.
      this.localNetworkDiscoveryManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocalNetworkDiscoveryManager>(singletonCImpl, 32));
      this.localFileServerProvider = DoubleCheck.provider(new SwitchingProvider<LocalFileServer>(singletonCImpl, 31));
      // The database (id 34) is set before the history repository (id 33) that reaches it through
      // installationHistoryDao().
      this.provideValdaRiaDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ValdaRiaDatabase>(singletonCImpl, 34));
      this.installationHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InstallationHistoryRepository>(singletonCImpl, 33));
      this.bluetoothRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothRemoteRepository>(singletonCImpl, 35));
      this.tvAdbManagerProvider = DoubleCheck.provider(new SwitchingProvider<TvAdbManager>(singletonCImpl, 36));
      this.localNetworkFileSenderProvider = DoubleCheck.provider(new SwitchingProvider<LocalNetworkFileSender>(singletonCImpl, 37));
    }

    /**
     * Delegates to the helper that sets the application's fields.
     */
    @Override
    public void injectValdaRiaApp(ValdaRiaApp valdaRiaApp) {
      injectValdaRiaApp2(valdaRiaApp);
    }

    /**
     * Empty set, so no entry here asks Hilt to disable its fragment getContext fix.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * A fresh builder per call; each built retained component shares this singleton impl.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A fresh service builder per call, bound to this singleton.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Resolves the listing repository, which builds Postgrest and the SupabaseClient if nothing
     * has yet, so the client exists as soon as the application is injected.
     */
    private ValdaRiaApp injectValdaRiaApp2(ValdaRiaApp instance) {
      ValdaRiaApp_MembersInjector.injectListingRepository(instance, supabaseListingRepositoryProvider.get());
      return instance;
    }

    /**
     * The DAO itself is not cached; each call asks DatabaseModule for one. It is always taken from
     * the single ValdaRiaDatabase held by provideValdaRiaDatabaseProvider (id 34).
     */
    public InstallationHistoryDao installationHistoryDao() {
      return DatabaseModule_ProvideInstallationHistoryDaoFactory.provideInstallationHistoryDao(provideValdaRiaDatabaseProvider.get());
    }

    /**
     * Id-switching provider for the singleton scope; the DoubleCheck around each instance means
     * every case runs at most once per SingletonCImpl.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the case; valid values are 0 to 37.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked; the id passed at assignment is what keeps each field's type
       * and its case in step.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.valdaria.app.data.repository.SupabaseListingRepository 
          // Postgrest is fetched through the cached provider, not built anew.
          return (T) new SupabaseListingRepository(singletonCImpl.provideSupabasePostgrestProvider.get());

          case 1: // io.github.jan.supabase.postgrest.Postgrest 
          // Derives Postgrest from the shared client.
          return (T) SupabaseModule_ProvideSupabasePostgrestFactory.provideSupabasePostgrest(singletonCImpl.provideSupabaseClientProvider.get());

          case 2: // io.github.jan.supabase.SupabaseClient 
          // Root of every Supabase binding: built once from the application Context, then reused
          // by Postgrest, Auth, Functions, Realtime and several services.
          return (T) SupabaseModule_ProvideSupabaseClientFactory.provideSupabaseClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.valdaria.app.data.repository.SupabaseAuthRepository 
          // Takes the cached Auth plus the application Context.
          return (T) new SupabaseAuthRepository(singletonCImpl.provideSupabaseAuthProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // io.github.jan.supabase.auth.Auth 
          // Auth is taken from the same cached client.
          return (T) SupabaseModule_ProvideSupabaseAuthFactory.provideSupabaseAuth(singletonCImpl.provideSupabaseClientProvider.get());

          case 5: // com.valdaria.app.data.repository.SupabaseDeviceRepository 
          // Four dependencies; a first get() here can trigger creation of the auth repository,
          // Auth, Functions, Postgrest and Realtime, all from one client.
          return (T) new SupabaseDeviceRepository(singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.provideSupabaseFunctionsProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get(), singletonCImpl.provideSupabaseRealtimeProvider.get());

          case 6: // io.github.jan.supabase.functions.Functions 
          // Functions is derived from the shared client.
          return (T) SupabaseModule_ProvideSupabaseFunctionsFactory.provideSupabaseFunctions(singletonCImpl.provideSupabaseClientProvider.get());

          case 7: // io.github.jan.supabase.realtime.Realtime 
          // Realtime is derived from the shared client.
          return (T) SupabaseModule_ProvideSupabaseRealtimeFactory.provideSupabaseRealtime(singletonCImpl.provideSupabaseClientProvider.get());

          case 8: // com.valdaria.app.data.local.SettingsPreferences 
          // Built from the application Context only.
          return (T) new SettingsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.valdaria.app.data.remote.CatboxServiceImpl 
          // The Catbox service is given the shared HttpClient.
          return (T) NetworkModule_ProvideCatboxServiceFactory.provideCatboxService(singletonCImpl.provideHttpClientProvider.get());

          case 10: // io.ktor.client.HttpClient 
          // The HttpClient is configured with the cached Json instance, so every HTTP service
          // serializes the same way.
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.provideJsonProvider.get());

          case 11: // kotlinx.serialization.json.Json 
          // Has no inputs and is the leaf of the HTTP chain.
          return (T) NetworkModule_ProvideJsonFactory.provideJson();

          case 12: // com.valdaria.app.data.remote.VirusTotalServiceImpl 
          // Needs both the HttpClient and the SupabaseClient.
          return (T) NetworkModule_ProvideVirusTotalServiceFactory.provideVirusTotalService(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());

          case 13: // com.valdaria.app.util.DirectUrlConverter 
          // Uses the shared HttpClient.
          return (T) new DirectUrlConverter(singletonCImpl.provideHttpClientProvider.get());

          case 14: // com.valdaria.app.data.remote.GitHubReleaseService 
          // Uses both the HttpClient and the SupabaseClient.
          return (T) new GitHubReleaseService(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());

          case 15: // com.valdaria.app.data.repository.SupabaseCategoryRepository 
          return (T) new SupabaseCategoryRepository(singletonCImpl.provideSupabasePostgrestProvider.get());

          case 16: // com.valdaria.app.data.repository.SupabaseSupportRepository 
          return (T) new SupabaseSupportRepository(singletonCImpl.provideSupabasePostgrestProvider.get());

          case 17: // com.valdaria.app.data.repository.SupabaseUserRepository 
          // Receives Auth directly and also through the auth repository, which wraps that same
          // cached Auth.
          return (T) new SupabaseUserRepository(singletonCImpl.provideSupabaseAuthProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get(), singletonCImpl.supabaseAuthRepositoryProvider.get());

          case 18: // com.valdaria.app.data.repository.SupabaseNotificationRepository 
          // Auth repository plus Postgrest.
          return (T) new SupabaseNotificationRepository(singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get());

          case 19: // com.valdaria.app.data.repository.SupabaseAdminAuditRepository 
          // Postgrest plus Auth; note the order differs from the notification repository.
          return (T) new SupabaseAdminAuditRepository(singletonCImpl.provideSupabasePostgrestProvider.get(), singletonCImpl.provideSupabaseAuthProvider.get());

          case 20: // com.valdaria.app.data.repository.SupabaseAdminSecurityRepository 
          return (T) new SupabaseAdminSecurityRepository(singletonCImpl.provideSupabasePostgrestProvider.get());

          case 21: // com.valdaria.app.domain.repository.AppUpdateRepository 
          // A domain-layer repository built from the client and the application Context.
          return (T) new AppUpdateRepository(singletonCImpl.provideSupabaseClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.valdaria.app.data.repository.SupabaseTvPairingRepository 
          return (T) new SupabaseTvPairingRepository(singletonCImpl.provideSupabasePostgrestProvider.get());

          case 23: // com.valdaria.app.data.repository.SupabaseMessageRepository 
          // Same two inputs as the notification repository.
          return (T) new SupabaseMessageRepository(singletonCImpl.supabaseAuthRepositoryProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get());

          case 24: // com.valdaria.app.data.repository.SupabaseListingCredentialsRepository 
          return (T) new SupabaseListingCredentialsRepository(singletonCImpl.provideSupabasePostgrestProvider.get());

          case 25: // com.valdaria.app.data.remote.ImgbbServiceImpl 
          // The imgbb factory takes both the HTTP client and the Supabase client.
          return (T) NetworkModule_ProvideImgbbServiceFactory.provideImgbbService(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());

          case 26: // com.valdaria.app.data.remote.PixeldrainServiceImpl 
          // Constructed directly, not through a module factory, with the same two clients.
          return (T) new PixeldrainServiceImpl(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());

          case 27: // com.valdaria.app.data.remote.StalkerPortalService 
          // Only the HttpClient.
          return (T) new StalkerPortalService(singletonCImpl.provideHttpClientProvider.get());

          case 28: // com.valdaria.app.data.repository.SupabaseReviewRepository 
          // Auth plus Postgrest.
          return (T) new SupabaseReviewRepository(singletonCImpl.provideSupabaseAuthProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get());

          case 29: // com.valdaria.app.data.security.SecurityScanner 
          // Built by AppModule from the application Context.
          return (T) AppModule_ProvideSecurityScannerFactory.provideSecurityScanner(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.valdaria.app.data.remote.LogUploadService 
          // Wraps the cached Catbox service, so log uploads go through the same HttpClient as the
          // other uploads.
          return (T) new LogUploadService(singletonCImpl.provideCatboxServiceProvider.get());

          case 31: // com.valdaria.app.util.LocalFileServer 
          // Receives the cached discovery manager, the same one TvRemoteViewModel gets, so both
          // share discovery state.
          return (T) new LocalFileServer(singletonCImpl.localNetworkDiscoveryManagerProvider.get());

          case 32: // com.valdaria.app.util.LocalNetworkDiscoveryManager 
          // No constructor arguments.
          return (T) new LocalNetworkDiscoveryManager();

          case 33: // com.valdaria.app.data.repository.InstallationHistoryRepository 
          // The DAO is fetched fresh from installationHistoryDao(), while the database behind it
          // is cached; Auth and Postgrest are the shared instances.
          return (T) new InstallationHistoryRepository(singletonCImpl.installationHistoryDao(), singletonCImpl.provideSupabaseAuthProvider.get(), singletonCImpl.provideSupabasePostgrestProvider.get());

          case 34: // com.valdaria.app.data.local.ValdaRiaDatabase 
          // The local database is opened from the application Context and then cached, so every
          // DAO request uses this one instance.
          return (T) DatabaseModule_ProvideValdaRiaDatabaseFactory.provideValdaRiaDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // com.valdaria.app.data.bluetooth.BluetoothRemoteRepository 
          // Uses the application Context only.
          return (T) new BluetoothRemoteRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.valdaria.app.ui.remote.TvAdbManager 
          // No constructor arguments.
          return (T) new TvAdbManager();

          case 37: // com.valdaria.app.util.LocalNetworkFileSender 
          // No constructor arguments.
          return (T) new LocalNetworkFileSender();

          // An id outside 0 to 37 throws with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the activity-retained component; it requires a SavedStateHandleHolder.
  public static final class ActivityRetainedCBuilder implements ValdaRiaApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder() is called; build() checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects a null holder at the setter.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ValdaRiaApp_HiltComponents.ActivityRetainedC build() {
      // Throws if the holder was never supplied.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Every retained component built here shares this singleton impl and thus all 38 cached
      // providers.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
