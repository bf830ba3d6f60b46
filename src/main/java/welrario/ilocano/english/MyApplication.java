/*
 * Keeps a static list of activities for the lifetime of the process; this class does nothing with
 * the entries.
 */
package welrario.ilocano.english;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * The application. The list screens add themselves to activities when they resume and remove
 * themselves when they stop.
 */
public class MyApplication extends Application {
    public static ArrayList<Activity> activities = new ArrayList<Activity>();
}
