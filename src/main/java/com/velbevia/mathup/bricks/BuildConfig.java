package com.velbevia.mathup.bricks;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
