/* Stand-in for com.luck.picture.lib (PictureSelector 2.x): only the members this app calls, written from the app's callers. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the selector. The gallery is the device's own picker; its result is turned into
 * LocalMedia items whose paths are local files.
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** Kept to copy picked content:// items into files. */
    private static Context sAppContext;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result then goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Plays a video with the device's player. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Plays an audio file with the device's player. */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            if (mFragment != null) {
                mFragment.startActivity(intent);
            } else {
                mActivity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no player for " + path);
        }
    }

    /**
     * The items in the picker's result: its ClipData, else its data Uri. file:// items keep their
     * path; content:// items are copied into the cache folder first. Nothing is compressed, so the
     * compress path is the file itself.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) {
                uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            String type = null;
            String path;
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                if (sAppContext == null) {
                    continue;
                }
                type = sAppContext.getContentResolver().getType(uri);
                path = copyToCache(uri, i);
            } else {
                path = uri.getPath();
            }
            if (path == null) {
                continue;
            }
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(path);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            media.setPictureType(type != null ? type : "image/jpeg");
            media.setMimeType(PictureMimeType.pictureToVideo(media.getPictureType()));
            result.add(media);
        }
        return result;
    }

    private static String copyToCache(Uri uri, int index) {
        ContentResolver resolver = sAppContext.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no name for " + uri);
        }
        if (name == null || name.isEmpty()) {
            name = "picture_" + index;
        }
        File dir = new File(sAppContext.getCacheDir(), "picture/" + System.currentTimeMillis());
        File file = new File(dir, name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null || !(dir.isDirectory() || dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
