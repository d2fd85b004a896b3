// Stand-in for a view of the in-app messaging SDK (com.dorsalin.sdk), which the registry does not
// serve: the SDK's layouts name it, so it only has to inflate and lay out as its base class does.
package com.dorsalin.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class InAppMessageSlideInImageView extends ImageView {
    public InAppMessageSlideInImageView(Context context) {
        super(context);
    }

    public InAppMessageSlideInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
