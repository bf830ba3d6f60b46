package compat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for AppCompat's AlertDialog.Builder, built on the platform's builder. */
public class AlertDialogBuilder {
    public final AlertParams params = new AlertParams();
    private final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /**
     * Returns nothing, so calls can't be chained as with AppCompat's builder.
     */
    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    public void setView(View view) {
        builder.setView(view);
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public AlertDialog create() {
        return builder.setIcon(params.iconId).setCancelable(params.cancelable).create();
    }
}
