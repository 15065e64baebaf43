// Stand-in for MaterialRippleLayout: a plain FrameLayout.
package com.balysv.materialripple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no touch ripple, unlike the library.
 */
public class MaterialRippleLayout extends FrameLayout {
    public MaterialRippleLayout(Context context) { super(context); }
    public MaterialRippleLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
