package androidx.emoji2.text;

/** Stand-in for the remote-config settings builder; the stand-in has no settings to carry. */
public final class w_2 {
    public w_2() {
    }

    public w_2(w_2 builder) {
    }

    public void a() {
    }
}
