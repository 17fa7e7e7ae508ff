/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves pre-AndroidX:
   only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The options of one pick. Only the selection mode reaches the system picker; the others have no
 * counterpart there and are accepted for the call chain.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private int selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /** Not enforced by the system picker: keeping at most this many is the caller's concern. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** The system picker decides whether it offers a camera. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** The system picker offers whatever image/* it finds, GIFs included. */
    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    /** Compression stays off in this stand-in: results are never isCompressed(). */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    /** The system picker cannot preselect pictures. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    /** Starts the picker; its result comes to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionMode == PictureConfig.MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
