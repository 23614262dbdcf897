/*
 * Declares a Hilt entry point on the singleton component, through which the app object gets its
 * dependencies.
 */
package com.valdaria.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ValdaRiaApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ValdaRiaApp_GeneratedInjector {
  /**
   * Fills the given instance's injected members from the singleton component's bindings.
   */
  void injectValdaRiaApp(ValdaRiaApp valdaRiaApp);
}
