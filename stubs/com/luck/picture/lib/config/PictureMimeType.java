/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves pre-AndroidX:
   only the members this app calls. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int IMAGE = 1;

    private PictureMimeType() {
    }

    /** The media type PictureSelector.openGallery takes for pictures. */
    public static int ofImage() {
        return IMAGE;
    }
}
