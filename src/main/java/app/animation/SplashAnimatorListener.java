/*
 * Reacts only to the end of the exit animation, since the adapter's other callbacks are left
 * empty. At that point, mode 1 takes the splash view that was given at construction off the
 * screen.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.window.SplashScreenView;

import welrario.ilocano.english.SplashActivity;

/**
 * Listens to the splash screen's exit animation. Mode 1 removes the splash screen view when the
 * slide ends.
 */
public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SplashActivity activity;
    public final SplashScreenView view;

    public SplashAnimatorListener(SplashActivity splashActivity, int mode, SplashScreenView view) {
        this.mode = mode;
        this.activity = splashActivity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.mode == 1) {
            // Any other mode does nothing here, so the splash view stays attached.
            this.view.remove();
        }
    }
}
