/*
 * Holds the string name that stands in for the ChatViewModel class key of the BindsModule map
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
public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to ChatViewModel next to the string key.
  @KeepFieldType
  static ChatViewModel keepFieldType;

  // Must equal the fully qualified name of ChatViewModel for the key to match.
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.messages.ChatViewModel";
}
