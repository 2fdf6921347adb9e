package com.rennolix.jbf.util;

/**
 * Maps the device's soft keys to the framework's codes: -201 the left soft key, -202 the right
 * one. Every other code is returned unchanged.
 */
public class KeyCodeAdapter {

    public static final int LEFT_SOFT_KEY = -201;
    public static final int RIGHT_SOFT_KEY = -202;

    private KeyCodeAdapter() {
    }

    public static KeyCodeAdapter getInstance() {
        return KeyCodeAdapterHolder.instance;
    }

    public int adoptKeyCode(int keyCode) {
        switch (keyCode) {
        case -6:
            return LEFT_SOFT_KEY;
        case -7:
            return RIGHT_SOFT_KEY;
        default:
            return keyCode;
        }
    }

    private static class KeyCodeAdapterHolder {
        private static final KeyCodeAdapter instance = new KeyCodeAdapter();
    }
}
