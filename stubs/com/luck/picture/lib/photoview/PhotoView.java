/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, its bundled photoview), which no
   registry serves pre-AndroidX: only the members this app calls. */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image view of the preview pager. This stand-in shows the image as a plain ImageView, without
 * pinch zoom.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
