/*
 * Draws a green check from three fixed points once check() is called; unlike the library's
 * CheckView, nothing is animated.
 */
package cdflynn.android.library.checkview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the cdflynn CheckView library (not served by any registry reached here): a view that
 * draws a green check mark once check() is called.
 */
public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(46, 160, 67));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void check() {
        checked = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!checked) {
            return;
        }
        float w = getWidth(), h = getHeight();
        paint.setStrokeWidth(Math.min(w, h) / 10f);
        Path path = new Path();
        path.moveTo(w * 0.2f, h * 0.55f);
        path.lineTo(w * 0.42f, h * 0.75f);
        path.lineTo(w * 0.8f, h * 0.3f);
        canvas.drawPath(path, paint);
    }
}
