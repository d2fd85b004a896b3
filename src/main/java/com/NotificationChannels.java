/*
 * Static helpers around Android's NotificationChannel. One creates a channel, and each of the
 * others changes one property of a channel in place and returns nothing: lights, vibration,
 * description, sound, vibration pattern, group, light color or badge. Because a channel's settings
 * take effect only when it is registered with the notification manager, these helpers belong
 * before that registration.
 */
package com;

import android.app.NotificationChannel;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

public final class NotificationChannels {
    /** The app's context, when the app graph holds an instance (AppComponent case 68). */
    public final Context context;

    public NotificationChannels(Context context) {
        this.context = context;
    }

    /**
     * Argument order differs from the platform constructor: importance comes first here but is
     * passed last to NotificationChannel.
     */
    public static NotificationChannel createChannel(int importance, CharSequence name, String id) {
        return new NotificationChannel(id, name, importance);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void clearDescription(NotificationChannel channel) {
        channel.setDescription(null);
    }

    /**
     * The sound and its audio attributes are passed together, as the platform call takes them as
     * one pair.
     */
    public static void setSound(NotificationChannel channel,
                                Uri sound,
                                AudioAttributes audioAttributes) {
        channel.setSound(sound, audioAttributes);
    }

    public static void clearVibrationPattern(NotificationChannel channel) {
        channel.setVibrationPattern(null);
    }

    public static void clearGroup(NotificationChannel channel) {
        channel.setGroup(null);
    }

    /**
     * Writes 0 as the light color, replacing any color set earlier on this channel.
     */
    public static void resetLightColor(NotificationChannel channel) {
        channel.setLightColor(0);
    }

    public static void showBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
