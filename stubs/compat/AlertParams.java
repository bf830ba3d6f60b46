package compat;

/** Stand-in for AppCompat's alert parameters: the two that the screens set directly. */
public class AlertParams {
    public int iconId;
    public boolean cancelable = true;
}
