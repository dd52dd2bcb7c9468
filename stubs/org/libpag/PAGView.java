// Stand-in for libpag (org.libpag), whose native renderer can't load on a desktop JVM.
// The view draws its composition's text layers, one under the other, on a red card; play shows
// them for the repeat count's turns (0: until stopped).
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private static final long TURN_MILLIS = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PAGComposition composition;
    private int repeatCount = 1;
    private boolean playing;
    private final Runnable end = () -> playing = false;

    public PAGView(Context context) {
        this(context, null);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        invalidate();
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        playing = true;
        removeCallbacks(end);
        if (repeatCount > 0) postDelayed(end, TURN_MILLIS * repeatCount);
        invalidate();
    }

    public void stop() {
        playing = false;
        removeCallbacks(end);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Drawing ignores whether the view is playing: the same card is painted before, during and
     * after play, where the library's view renders animation frames.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.rgb(229, 57, 53));
        float r = 16 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
        if (composition == null) return;
        paint.setColor(Color.rgb(255, 236, 179));
        paint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        int n = composition.numTexts();
        for (int i = 0; i < n; i++) {
            canvas.drawText(composition.texts.get(i).text, getWidth() / 2f, getHeight() * (i + 1f) / (n + 1f), paint);
        }
    }
}
