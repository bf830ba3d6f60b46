package z5;

import android.view.View;
import android.widget.Toast;

/** Stand-in for Material's Snackbar: f(view, text) makes it, g() shows the text as a Toast. */
public final class l_2 {
    private final Toast toast;

    private l_2(Toast toast) {
        this.toast = toast;
    }

    public static l_2 f(View view, CharSequence text) {
        return new l_2(Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG));
    }

    public void g() {
        toast.show();
    }
}
