package app.res;

/**
 * Holds the raw resource id that becomes the channel's sound URI.
 */
public abstract class SoundResources {
    // Raw resource id of the notification channel's sound.
    public static int soundResId = 2131558400;
}
