package com.rentania;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
