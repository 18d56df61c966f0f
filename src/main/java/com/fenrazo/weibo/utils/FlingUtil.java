/*
 * Models a scroll fling with spline physics. From a starting velocity it predicts the travel
 * distance, and from a distance it works back to the starting speed. Every method shares
 * scrollFriction and a physical coefficient based on screen density.
 */
package com.fenrazo.weibo.utils;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingUtil {
    public static float scrollFriction = ViewConfiguration.getScrollFriction();
    /**
     * Evaluates ln 0.78 / ln 0.9, about 2.358.
     */
    public static float decelerationRate = (float)(Math.log(0.78D) / Math.log(0.9D));

    public static double getSplineFlingDistance(Context context, int velocity) {
        double deceleration = getSplineDeceleration(context, velocity);
        double d = decelerationRate - 1.0D;
        // With a rate of about 2.358, the exponent factor rate/(rate-1) is about 1.736. Distance
        // therefore grows faster than linearly with speed.
        return scrollFriction * getPhysicalCoeff(context) * Math.exp(decelerationRate / d * deceleration);
    }

    public static double getPhysicalCoeff(Context context) {
        float densityDpi = context.getResources().getDisplayMetrics().density * 160.0F;
        // density × 160 gives dots per inch. 386.0878 is 9.80665 × 39.37, so multiplying by the
        // dpi turns it into pixels.
        return densityDpi * 386.0878F * 0.84F;
    }

    public static double getSplineDeceleration(Context context, int velocity) {
        return Math.log(Math.abs(velocity) * 0.35F / (scrollFriction * getPhysicalCoeff(context)));
    }

    /**
     * Inverts getSplineFlingDistance, returning the log term for the given distance rather than a
     * speed.
     */
    public static double getFlingVelocity(Context context, double distance) {
        return (decelerationRate - 1.0D) * Math.log(distance / (scrollFriction * getPhysicalCoeff(context))) / decelerationRate;
    }

    public static int getFlingDuration(Context context, double distance) {
        double velocity = getFlingVelocity(context, distance);
        // Computes exp(l)·friction·coeff/0.35, which undoes getSplineDeceleration: the result is
        // the starting velocity whose spline distance equals the given distance.
        // 0.3499999940395355 is 0.35F widened to double.
        return Math.abs((int)(Math.exp(velocity) * scrollFriction * getPhysicalCoeff(context) / 0.3499999940395355D));
    }
}
