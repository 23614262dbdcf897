/*
 * A no-argument action that calls onNotificationClick with the AppNotification it was built with,
 * so it can be cached and passed on.
 */
package com.valdaria.app.ui.mobile.profile

import com.valdaria.app.data.model.AppNotification

internal class NotificationClickAction(
  private val onNotificationClick: (AppNotification) -> Unit,
  private val notif: AppNotification
) : () -> Unit {
  override fun invoke() {
    onNotificationClick(
      notif
    )
  }
}
