/*
 * Declares the app's dependency-injection component tree: a singleton root, plus nested
 * subcomponents for retained-activity, view-model, activity, fragment, view, view-with-fragment
 * and service lifetimes. Each builder module names one subcomponent and binds that subcomponent's
 * Builder to the matching library builder type, which is how a parent hands out builders for its
 * children. SingletonC installs the retained-activity and service builder modules.
 * ActivityRetainedC installs the activity and view-model builders, ActivityC installs the fragment
 * and view builders, and FragmentC installs the view-with-fragment builder. Each component's scope
 * annotation limits a scoped binding to one instance per live component.
 */
package com.valdaria.app;

import com.valdaria.app.di.AppModule;
import com.valdaria.app.di.DatabaseModule;
import com.valdaria.app.di.NetworkModule;
import com.valdaria.app.di.RepositoryModule;
import com.valdaria.app.di.SupabaseModule;
import com.valdaria.app.ui.admin.AdminViewModel_HiltModules;
import com.valdaria.app.ui.auth.AuthViewModel_HiltModules;
import com.valdaria.app.ui.mobile.admin.AdminAppManagementViewModel_HiltModules;
import com.valdaria.app.ui.mobile.admin.AdminEditListingViewModel_HiltModules;
import com.valdaria.app.ui.mobile.admin.AdminSupportViewModel_HiltModules;
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel_HiltModules;
import com.valdaria.app.ui.mobile.editor.EditorViewModel_HiltModules;
import com.valdaria.app.ui.mobile.home.HomeViewModel_HiltModules;
import com.valdaria.app.ui.mobile.messages.ChatViewModel_HiltModules;
import com.valdaria.app.ui.mobile.messages.MessagesViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.EditListingViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.MyRequestsViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.ProfileViewModel_HiltModules;
import com.valdaria.app.ui.mobile.profile.SupportWizardViewModel_HiltModules;
import com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel_HiltModules;
import com.valdaria.app.ui.mobile.search.SearchViewModel_HiltModules;
import com.valdaria.app.ui.mobile.security.SecurityViewModel_HiltModules;
import com.valdaria.app.ui.mobile.settings.SettingsViewModel_HiltModules;
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel_HiltModules;
import com.valdaria.app.ui.mobile.update.AppUpdateViewModel_HiltModules;
import com.valdaria.app.ui.mobile.upload.UploadViewModel_HiltModules;
import com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel_HiltModules;
import com.valdaria.app.ui.remote.TvRemoteViewModel_HiltModules;
import com.valdaria.app.ui.tv.TvThemeViewModel_HiltModules;
import com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel_HiltModules;
import com.valdaria.app.ui.tv.history.TvInstallationHistoryViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

public final class ValdaRiaApp_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the
   * nested declarations.
   */
  private ValdaRiaApp_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so a service component sees app-wide bindings but nothing from
   * activity-level components.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each view-model component is a child of the retained
   * component and can use its retained-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component also sits under the retained
   * component it shares with the view models.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a fragment component can reach activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a direct child of the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits below a fragment component rather than below
   * the activity.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the tree: it mixes the app's own modules (app, database, network, repository,
   * Supabase) with library ones. Both the jakarta and javax Singleton annotations are present, so
   * bindings scoped with either annotation are accepted here. The implemented interfaces are the
   * entry points callers use to inject the application class and to get builders for the
   * retained-activity and service components.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class,
          SupabaseModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements ValdaRiaApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Lists one BindsModule for each of the 27 view models; together with the view-model factory
   * module they supply the instances the factory chooses between. Each of these view models also
   * has its KeyModule in ActivityRetainedC, so adding a view model means adding entries to both
   * lists.
   */
  @Subcomponent(
      modules = {
          ActiveDevicesViewModel_HiltModules.BindsModule.class,
          AddUpdateViewModel_HiltModules.BindsModule.class,
          AdminAppManagementViewModel_HiltModules.BindsModule.class,
          AdminEditListingViewModel_HiltModules.BindsModule.class,
          AdminSupportViewModel_HiltModules.BindsModule.class,
          AdminViewModel_HiltModules.BindsModule.class,
          AppUpdateViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          EditListingViewModel_HiltModules.BindsModule.class,
          EditorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ListingAccessViewModel_HiltModules.BindsModule.class,
          ListingDetailViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          MyRequestsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SecurityViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SupportWizardViewModel_HiltModules.BindsModule.class,
          TvFileTransferViewModel_HiltModules.BindsModule.class,
          TvInstallationHistoryViewModel_HiltModules.BindsModule.class,
          TvRemoteViewModel_HiltModules.BindsModule.class,
          TvThemeViewModel_HiltModules.BindsModule.class,
          UploadViewModel_HiltModules.BindsModule.class,
          VirusTotalScanViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extending the library ViewModelComponentBuilder lets ViewModelCBuilderModule bind this
    // Builder under that library type.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Holds one KeyModule for each of the same 27 view models, the lifecycle module and the
   * saved-state-handle module. It installs both the activity and view-model builder modules, so
   * those two child kinds share one retained-scoped set of bindings.
   */
  @Subcomponent(
      modules = {
          ActiveDevicesViewModel_HiltModules.KeyModule.class,
          AddUpdateViewModel_HiltModules.KeyModule.class,
          AdminAppManagementViewModel_HiltModules.KeyModule.class,
          AdminEditListingViewModel_HiltModules.KeyModule.class,
          AdminSupportViewModel_HiltModules.KeyModule.class,
          AdminViewModel_HiltModules.KeyModule.class,
          AppUpdateViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          EditListingViewModel_HiltModules.KeyModule.class,
          EditorViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ListingAccessViewModel_HiltModules.KeyModule.class,
          ListingDetailViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          MyRequestsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SecurityViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SupportWizardViewModel_HiltModules.KeyModule.class,
          TvFileTransferViewModel_HiltModules.KeyModule.class,
          TvInstallationHistoryViewModel_HiltModules.KeyModule.class,
          TvRemoteViewModel_HiltModules.KeyModule.class,
          TvThemeViewModel_HiltModules.KeyModule.class,
          UploadViewModel_HiltModules.KeyModule.class,
          VirusTotalScanViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule so SingletonC can hand it out through its builder
    // entry point.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component: it implements MainActivity's injector and the entry points that hand
   * out default view-model factories and fragment and view builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound by ActivityCBuilderModule so the retained component can create one activity component
    // per activity.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component: its only module adds the view-with-fragment builder, and it exposes
   * default view-model factories for fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound by FragmentCBuilderModule so an activity component can create a child for each
     * fragment.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules, so a view component has only the bindings it inherits from ActivityC and
   * the components above it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules of its own, so services get only app-wide bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
