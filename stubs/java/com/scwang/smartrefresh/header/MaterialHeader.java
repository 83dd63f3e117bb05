// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Refresh header: a spinner that SmartRefreshLayout shows at its top while refreshing.
 */
public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
