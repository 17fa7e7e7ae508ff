/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves pre-AndroidX:
   only the members this app calls. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Selection modes for PictureSelectionModel.selectionMode. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
