/*
 * Makes MyRequestsViewModel resolvable through Hilt's view model lookup. KeyModule adds its class
 * key to the key set in the activity-retained component. BindsModule maps that key to the view
 * model, typed as ViewModel, in the view model component.
 */
package com.valdaria.app.ui.mobile.profile;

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
    topLevelClass = MyRequestsViewModel.class
)
public final class MyRequestsViewModel_HiltModules {
  private MyRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyRequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body to run. It tells the graph to supply the MyRequestsViewModel
     * instance wherever the map asks for this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyRequestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyRequestsViewModel vm);
  }
}
