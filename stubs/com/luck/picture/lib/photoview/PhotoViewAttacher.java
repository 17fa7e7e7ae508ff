/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, its bundled photoview), which no
   registry serves pre-AndroidX: the app only declares a field of this type. */
package com.luck.picture.lib.photoview;

public class PhotoViewAttacher {
}
