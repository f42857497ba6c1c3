/* Stand-in for com.luck.picture.lib (PictureSelector 2.x): only the members this app calls, written from the app's callers. */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The selection settings. forResult opens the device's picker with the media type, the
 * multiple-choice flag and the counts as extras. Theme, preview, camera, crop, compression and
 * preselection belong to the device's picker, so those settings are accepted and left to it.
 */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final int mChooseMode;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        mSelector = selector;
        mChooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean open) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    /**
     * Opens the device's picker; the caller's onActivityResult gets its result under requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mChooseMode == PictureConfig.TYPE_VIDEO) {
            intent.setType("video/*");
        } else if (mChooseMode == PictureConfig.TYPE_AUDIO) {
            intent.setType("audio/*");
        } else if (mChooseMode == PictureConfig.TYPE_ALL) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        // The system picker takes only this allow-multiple flag and enforces no counts. So
        // maxSelectNum 3 just turns multi-select on and 1 turns it off, whereas the library's own
        // picker stops at maxSelectNum.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1);
        intent.putExtra(PictureConfig.EXTRA_CHOOSE_MODE, mChooseMode);
        intent.putExtra(PictureConfig.EXTRA_SELECTION_MODE, mSelectionMode);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, mMaxSelectNum);
        intent.putExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, mMinSelectNum);
        mSelector.startActivityForResult(intent, requestCode);
    }
}
