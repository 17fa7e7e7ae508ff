/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves pre-AndroidX:
   only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system's picker (ACTION_GET_CONTENT) instead of the library's own
 * gallery screen. The result comes back to the activity's onActivityResult, where
 * obtainMultipleResult turns it into local files.
 */
public final class PictureSelector {
    /** The application of the last create(); obtainMultipleResult copies content: pictures into its cache dir. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** mimeType is PictureMimeType.ofImage(), the only type this app opens. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /**
     * The pictures in a picker result (its ClipData, else its data Uri), as local files: a file:
     * Uri gives its path, a content: Uri is copied into the cache dir. A picture that cannot be
     * read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            String path = "content".equals(uri.getScheme()) ? copyToCache(uri) : uri.getPath();
            if (path != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                result.add(media);
            }
        }
        return result;
    }

    /** The copy is named *.jpg whatever the picture's format: the picker only offers images. */
    private static String copyToCache(Uri uri) {
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = File.createTempFile("picture_", ".jpg", appContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
