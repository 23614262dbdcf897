/*
 * Registers TvFileTransferViewModel with Hilt's view-model lookup through two map contributions
 * that share the same class key. BindsModule, installed in ViewModelComponent, maps the key to the
 * injected instance typed as ViewModel. KeyModule, installed in ActivityRetainedComponent, adds
 * the same key with the value true to the key set marked by HiltViewModelMap.KeySet.
 */
package com.valdaria.app.ui.tv.downloads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TvFileTransferViewModel.class
)
public final class TvFileTransferViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since the outer class only groups the two modules.
   */
  private TvFileTransferViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TvFileTransferViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TvFileTransferViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TvFileTransferViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters, so the value is a constant true.
      return true;
    }
  }
}
