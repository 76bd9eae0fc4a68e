/*
 * Draws its text line by line instead of letting TextView draw it. Every full line is stretched to
 * the content width by spreading the leftover space evenly between characters. It reuses the
 * Layout that TextView built for wrapping and changes only where each character is placed, so line
 * breaks, baselines and padding still come from the base class.
 */
package com.alvivik.safeness.ui.home.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的 TextView：除每段最后一行外，把行内剩余宽度平均分到字与字之间
 */
public class AlignTextView extends TextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout pass there is no Layout to read lines from, so it falls back to
        // normal drawing.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The paint must get the current text color and state here, because super.onDraw, which
        // would have set them, is skipped.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        // Content width between the compound paddings; every stretched line is widened to this.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float x = getCompoundPaddingLeft();
            float y = getExtendedPaddingTop() + layout.getLineBaseline(i);
            // A line ends its paragraph when it is the final layout line or ends in a newline. The
            // newline is stripped next so it is neither drawn nor counted in the gap.
            boolean last = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            // Lines of zero or one character are drawn plainly, which also avoids a division by
            // zero in the gap below.
            if (last || line.length() < 2) {
                canvas.drawText(line, x, y, paint);
                continue;
            }
            // 每个字之间多出的间距
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            // Example: width 300, line text 240 px, 5 characters gives a gap of (300-240)/4 = 15.
            // Each character then advances by its own width plus 15, so the last one ends at about
            // the right edge.
            for (int j = 0; j < line.length(); j++) {
                String c = String.valueOf(line.charAt(j));
                canvas.drawText(c, x, y, paint);
                x += paint.measureText(c) + gap;
            }
        }
    }
}
