// Stand-in for PhotoView (uk.co.senab.photoview), written for this app.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Holds the tap listener types of PhotoView.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are fractions (0 to 1) of the shown image's width and height. */
        void onPhotoTap(View view, float x, float y);

        /** A tap beside the shown image. */
        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        /** x and y are view coordinates. */
        void onViewTap(View view, float x, float y);
    }
}
