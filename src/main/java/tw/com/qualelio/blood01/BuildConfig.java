package tw.com.qualelio.blood01;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
