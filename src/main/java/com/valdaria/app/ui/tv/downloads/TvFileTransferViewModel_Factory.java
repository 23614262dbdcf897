/*
 * Builds TvFileTransferViewModel instances for Dagger. create wraps a LocalFileServer provider,
 * and each get call asks that provider for a server and hands it to newInstance, which calls the
 * constructor. The empty scope metadata means the factory caches nothing between calls.
 */
package com.valdaria.app.ui.tv.downloads;

import com.valdaria.app.util.LocalFileServer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvFileTransferViewModel_Factory implements Factory<TvFileTransferViewModel> {
  /**
   * Asked once per get call, so whether view models share a server depends on how this provider is
   * bound.
   */
  private final Provider<LocalFileServer> localFileServerProvider;

  private TvFileTransferViewModel_Factory(Provider<LocalFileServer> localFileServerProvider) {
    this.localFileServerProvider = localFileServerProvider;
  }

  @Override
  public TvFileTransferViewModel get() {
    // Returns a new view model on every call.
    return newInstance(localFileServerProvider.get());
  }

  public static TvFileTransferViewModel_Factory create(
      Provider<LocalFileServer> localFileServerProvider) {
    return new TvFileTransferViewModel_Factory(localFileServerProvider);
  }

  /**
   * Lets a caller that already holds a LocalFileServer build the view model without going through
   * a provider.
   */
  public static TvFileTransferViewModel newInstance(LocalFileServer localFileServer) {
    return new TvFileTransferViewModel(localFileServer);
  }
}
