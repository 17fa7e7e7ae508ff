/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves pre-AndroidX:
   only the members this app calls. */
package com.luck.picture.lib.entity;

/**
 * One picked picture: the path of a local file. This stand-in does not compress, so a result from
 * PictureSelector.obtainMultipleResult is never compressed and has no compress path.
 */
public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
