package app.res;

import ir.elderio.app.R;

/**
 * Holds the raw resource id that becomes the channel's sound URI.
 */
public abstract class SoundResources {
    // Raw resource id of the notification channel's sound.
    public static int soundResId = R.raw.coach_alert;
}
