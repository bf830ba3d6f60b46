/*
 * Replaces the system splash exit with a five-second slide that moves the splash view up by its
 * full height. It uses an anticipate curve, which first pulls the view slightly down.
 * SplashAnimatorListener receives the view and mode 1 and acts when the animation events fire.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import app.animation.SplashAnimatorListener;
import welrario.ilocano.english.SplashActivity;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(splashScreenView, View.TRANSLATION_Y, 0.0f, -splashScreenView.getHeight());
        animator.setInterpolator(new AnticipateInterpolator());
        animator.setDuration(5000L);
        animator.addListener(new SplashAnimatorListener(this.activity, 1, splashScreenView));
        animator.start();
    }
}
