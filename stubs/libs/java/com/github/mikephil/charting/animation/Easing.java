// Stand-in for com.github.PhilJay:MPAndroidChart 3.0.x (JitPack only, no registry here serves it): Easing (3.0.x form with EasingOption).
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }

    static float apply(EasingOption option, float t) {
        switch (option) {
            case EaseInQuad: return t * t;
            case EaseOutQuad: return t * (2 - t);
            case EaseInOutQuad: return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
            case EaseInCubic: return t * t * t;
            case EaseOutCubic: { float u = t - 1; return u * u * u + 1; }
            case EaseInOutCubic: return t < 0.5f ? 4 * t * t * t : (t - 1) * (2 * t - 2) * (2 * t - 2) + 1;
            default: return t;
        }
    }
}
