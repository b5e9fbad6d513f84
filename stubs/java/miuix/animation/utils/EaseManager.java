// Stand-in for the vendor UI library's miuix.animation.utils.EaseManager (not served): its easing
// curves, here the spring one: a damped spring released from 0 that settles at 1.
package miuix.animation.utils;

import android.animation.TimeInterpolator;

public final class EaseManager {

    public static class SpringInterpolator implements TimeInterpolator {

        /** damping: 1 settles without overshoot, lower values overshoot; response: period in s. */
        private final float damping;

        private final float response;

        public SpringInterpolator(float damping, float response) {
            this.damping = damping;
            this.response = response;
        }

        @Override
        public float getInterpolation(float input) {
            double omega = 2 * Math.PI / response;
            double t = input * response * 2;
            if (damping >= 1f) {
                return (float) (1 - (1 + omega * t) * Math.exp(-omega * t));
            }
            double omegaD = omega * Math.sqrt(1 - damping * damping);
            return (float) (1 - Math.exp(-damping * omega * t)
                    * (Math.cos(omegaD * t) + damping * omega / omegaD * Math.sin(omegaD * t)));
        }
    }
}
