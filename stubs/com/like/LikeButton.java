// Stand-in for the like-button library's LikeButton: a toggle drawn as a filled (liked) or outlined circle.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import likes.LikeListener;

/**
 * A toggle view where each click flips the liked flag and redraws before telling any listener; it
 * draws a filled or outlined circle instead of the library's animated icons.
 */
public final class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean liked;
    private LikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE91E63);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.onLiked();
                } else {
                    listener.onUnliked();
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(LikeListener listener) {
        this.listener = listener;
    }

    /** Defaults to 32dp square where the layout leaves the size open. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(liked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
