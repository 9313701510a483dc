package us.calletor.pkcolumns;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
