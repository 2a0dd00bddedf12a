package multiplexer.banglatheme.ekushe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
