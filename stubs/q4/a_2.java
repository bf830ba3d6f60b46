package q4;

/** Stand-in for the ad SDK's full-screen content callback: w dismissed, x failed to show, y shown. */
public abstract class a_2 {
    public abstract void w();

    public abstract void x();

    public abstract void y();
}
