/* Stand-in for com.luck.picture.lib (PictureSelector 2.x): only the members this app calls, written from the app's callers. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked or listed media item. Serializable, since lists of it travel in intents.
 */
public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;
    /** MIME type, e.g. "image/jpeg". */
    private String pictureType;
    /** PictureConfig.TYPE_IMAGE, TYPE_VIDEO or TYPE_AUDIO. */
    private int mimeType;
    private long duration;
    private boolean compressed;
    /** The server's id of an album item. */
    private int photoId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }
}
