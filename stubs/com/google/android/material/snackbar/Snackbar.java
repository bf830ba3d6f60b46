package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

/** Stand-in for Material's Snackbar: make(view, text) makes it, show() shows the text as a Toast. */
public final class Snackbar {
    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    /**
     * Shows a Toast rather than a bar; Material's make also takes a duration and throws when no
     * suitable parent view is found.
     */
    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG));
    }

    public void show() {
        toast.show();
    }
}
