// Stand-in for PictureSelector (com.luck.picture.lib): shared constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code of the picker; the result comes back to onActivityResult with it. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
