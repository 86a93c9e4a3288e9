// Stand-in for com.github.PhilJay:MPAndroidChart 3.0.x (JitPack only, no registry here serves it): ChartAnimator, the revealed part of the
// data (phase 0..1 in x and y), animated with Android's ValueAnimator.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.addUpdateListener(v -> mPhaseX = Easing.apply(easing, v.getAnimatedFraction()));
        a.addUpdateListener(listener);
        mPhaseX = 0f;
        a.start();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.addUpdateListener(v -> mPhaseY = Easing.apply(easing, v.getAnimatedFraction()));
        a.addUpdateListener(listener);
        mPhaseY = 0f;
        a.start();
    }
}
