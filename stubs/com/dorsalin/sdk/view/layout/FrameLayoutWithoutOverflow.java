// Stand-in for a view of the in-app messaging SDK (com.dorsalin.sdk), which the registry does not
// serve: the SDK's layouts name it, so it only has to inflate and lay out as its base class does.
package com.dorsalin.sdk.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameLayoutWithoutOverflow extends FrameLayout {
    public FrameLayoutWithoutOverflow(Context context) {
        super(context);
    }

    public FrameLayoutWithoutOverflow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
