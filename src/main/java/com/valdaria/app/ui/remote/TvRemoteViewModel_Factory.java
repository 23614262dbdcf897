/*
 * Builds TvRemoteViewModel from seven dependencies held as providers. create() stores the
 * providers without resolving them. Each get() then asks every provider for a value, in the
 * constructor's parameter order, and passes the values to newInstance(), which calls the view
 * model constructor directly. Callers that already hold built objects can call newInstance()
 * themselves and skip the providers.
 */
package com.valdaria.app.ui.remote;

import android.content.Context;

import com.valdaria.app.data.bluetooth.BluetoothRemoteRepository;
import com.valdaria.app.data.local.SettingsPreferences;
import com.valdaria.app.util.LocalFileServer;
import com.valdaria.app.util.LocalNetworkDiscoveryManager;
import com.valdaria.app.util.LocalNetworkFileSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TvRemoteViewModel_Factory implements Factory<TvRemoteViewModel> {
  /**
   * Providers are kept instead of instances, so each dependency is resolved only when a view model
   * is built.
   */
  private final Provider<BluetoothRemoteRepository> remoteRepositoryProvider;

  private final Provider<TvAdbManager> tvAdbManagerProvider;

  private final Provider<LocalNetworkDiscoveryManager> nsdManagerProvider;

  private final Provider<LocalNetworkFileSender> fileSenderProvider;

  private final Provider<LocalFileServer> localFileServerProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  /**
   * The class annotation records the ApplicationContext qualifier, so this provider is expected to
   * supply the application-level Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so instances come only from create(); the seven providers are
   * stored unchanged.
   */
  private TvRemoteViewModel_Factory(Provider<BluetoothRemoteRepository> remoteRepositoryProvider,
      Provider<TvAdbManager> tvAdbManagerProvider,
      Provider<LocalNetworkDiscoveryManager> nsdManagerProvider,
      Provider<LocalNetworkFileSender> fileSenderProvider,
      Provider<LocalFileServer> localFileServerProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider, Provider<Context> contextProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.tvAdbManagerProvider = tvAdbManagerProvider;
    this.nsdManagerProvider = nsdManagerProvider;
    this.fileSenderProvider = fileSenderProvider;
    this.localFileServerProvider = localFileServerProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TvRemoteViewModel get() {
    // Java evaluates the arguments left to right, so remoteRepository is resolved first and
    // context last. If any provider throws, construction stops before the view model exists.
    return newInstance(remoteRepositoryProvider.get(), tvAdbManagerProvider.get(), nsdManagerProvider.get(), fileSenderProvider.get(), localFileServerProvider.get(), settingsPreferencesProvider.get(), contextProvider.get());
  }

  public static TvRemoteViewModel_Factory create(
      Provider<BluetoothRemoteRepository> remoteRepositoryProvider,
      Provider<TvAdbManager> tvAdbManagerProvider,
      Provider<LocalNetworkDiscoveryManager> nsdManagerProvider,
      Provider<LocalNetworkFileSender> fileSenderProvider,
      Provider<LocalFileServer> localFileServerProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider, Provider<Context> contextProvider) {
    return new TvRemoteViewModel_Factory(remoteRepositoryProvider, tvAdbManagerProvider, nsdManagerProvider, fileSenderProvider, localFileServerProvider, settingsPreferencesProvider, contextProvider);
  }

  /**
   * The argument order must match the TvRemoteViewModel constructor. A new dependency there needs
   * a matching field, constructor parameter, create() parameter and get() call here.
   */
  public static TvRemoteViewModel newInstance(BluetoothRemoteRepository remoteRepository,
      TvAdbManager tvAdbManager, LocalNetworkDiscoveryManager nsdManager,
      LocalNetworkFileSender fileSender, LocalFileServer localFileServer,
      SettingsPreferences settingsPreferences, Context context) {
    return new TvRemoteViewModel(remoteRepository, tvAdbManager, nsdManager, fileSender, localFileServer, settingsPreferences, context);
  }
}
