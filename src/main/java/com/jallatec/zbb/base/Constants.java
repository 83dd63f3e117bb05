package com.jallatec.zbb.base;

import android.os.Environment;

public class Constants {

    /**
     * Folder for downloaded files (copybook PDFs), ending with a separator so a file name can be
     * appended.
     */
    public static final String ZBB_EXTERNALSTORAGE_DOWNLOAD =
            Environment.getExternalStorageDirectory().getPath() + "/zbb/download/";
}
