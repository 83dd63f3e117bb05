// Stand-in for Banner (com.youth.banner), written for this app.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app only places this view in a layout and hands it out; nothing is configured on it.
 */
public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
