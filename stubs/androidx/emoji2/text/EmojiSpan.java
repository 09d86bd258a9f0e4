// Stand-in for emoji2's EmojiSpan: a replacement span covering one emoji, drawn as its text.
package androidx.emoji2.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class EmojiSpan extends ReplacementSpan {
    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end,
            final Paint.FontMetricsInt fm) {
        // Measures plain text; emoji2 scales emoji metadata width to font height.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x,
            final int top, final int y, final int bottom, final Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
