/*
 * Holds the string name used in place of the MessagesViewModel class key for the KeyModule key-set
 * entry.
 */
package com.valdaria.app.ui.mobile.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to MessagesViewModel alongside the string key.
  @KeepFieldType
  static MessagesViewModel keepFieldType;

  // Must equal MessagesViewModel's fully qualified name so this entry lines up with the
  // BindsModule one.
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.messages.MessagesViewModel";
}
