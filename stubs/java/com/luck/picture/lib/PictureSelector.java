// Stand-in for PictureSelector (com.luck.picture.lib): picks through Android's own content
// picker and reads its result back into LocalMedia items with real file paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Kept to read picked content back in obtainMultipleResult, which gets no context. */
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** chooseMode: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int chooseMode) {
        // Unlike PictureSelector, which opens its own gallery screen, this leads to the system
        // content picker.
        return new PictureSelectionModel(activity, chooseMode);
    }

    /**
     * The picked files of a picker result; empty when nothing was picked. Content from other apps
     * is copied into the cache so that each item has a file path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            try {
                result.add(toMedia(uris.get(i), i));
            } catch (IOException e) {
                // An unreadable item is left out.
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, int index) throws IOException {
        String path;
        String type;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver resolver = appContext.getContentResolver();
            type = resolver.getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File dir = new File(appContext.getCacheDir(), "picture_selector");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            path = file.getPath();
        } else {
            path = uri.getPath();
            type = URLConnection.guessContentTypeFromName(path);
        }
        // Only the path and, for videos, the duration are filled in, whereas the library's
        // LocalMedia also records mime type, size and more.
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        if (type != null && type.startsWith("video/")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) {
                    media.setDuration(Long.parseLong(duration));
                }
            } finally {
                retriever.release();
            }
        }
        return media;
    }
}
