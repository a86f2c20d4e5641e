// Stand-in for the plug-in controller that sets the alarm: its extras' keys.
package com.androidnative.features.notifications;

public interface LocalNotificationsController {
    String TITILE_KEY = "title";
    String MESSAGE_KEY = "message";
    String ID_KEY = "id";
}
