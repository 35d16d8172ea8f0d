/*
 * Gives AnimationAdapter one animator per bound item, taking the view's alpha from 0 to 1 with the
 * adapter's duration and interpolator.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades each item in.
 */
public final class AnimatedAdapter extends AnimationAdapter {

    public AnimatedAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
