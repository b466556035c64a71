/*
 * Measures the layout as a square whose side is the smaller of the offered width and height. It
 * then passes exact specs of that side to the normal LinearLayout measuring. Only the sizes of the
 * specs are read, not their modes.
 */
package com.melribex.voca.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The multiplications and divisions by 1 with +0.5 leave whole numbers unchanged. So
        // 300x200 becomes 200x200, and 150x400 becomes 150x150.
        if (width > (int)(height * 1 + 0.5)) {
            width = (int)(height  * 1 + 0.5);
        } else {
            height = (int)(width / 1 + 0.5);
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
