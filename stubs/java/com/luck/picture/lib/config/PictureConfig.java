/* Stand-in for com.luck.picture.lib (PictureSelector 2.x): only the members this app calls, written from the app's callers. */
package com.luck.picture.lib.config;

/**
 * Request code, selection modes, media types and the extras the selector and the preview use.
 */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    /** Selection mode allowing several items. */
    public static final int MULTIPLE = 2;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** Selection settings carried by the request intent. */
    public static final String EXTRA_CHOOSE_MODE = "chooseMode";
    public static final String EXTRA_SELECTION_MODE = "selectionMode";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_MIN_SELECT_NUM = "minSelectNum";

    /** Extras of PictureExternalPreviewActivity: a Serializable List&lt;LocalMedia&gt; and an int. */
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";

    private PictureConfig() {
    }
}
