/* Stand-in for com.luck.picture.lib (PictureSelector 2.x): only the members this app calls, written from the app's callers. */
package com.luck.picture.lib.config;

/**
 * Media type codes for the selector.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /**
     * The type code of a MIME type such as "video/mp4": video, audio, else image (also for null).
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
