package com.jallatec.zbb.net;

import com.jallatec.zbb.utils.ZbbBuilder;

/**
 * Base URLs, chosen once from ZbbBuilder.getEnvironment() when this class is first used (the
 * environment page restarts the app after a change). The hosts are placeholders; SERVER uses the
 * URL set on the environment page, for both the app API and the font library.
 */
public class UrlContents {

    /** App API. */
    public static final String BaseUrl;
    /** Font library API. */
    public static final String BaseFontLibUrl;

    /** Domain of uploaded files; file keys from the backend are appended to it. */
    public static final String BASE_Upload_QiNiu_URL;
    /** Host (and port) that uploads go to over plain http, or null for the file store's own hosts. */
    public static final String QiNiu_Up_Host;
    /** tokenType of an upload token for pictures. */
    public static final String BASE_QiNiu_URL = "https://img.example/";
    /** tokenType of an upload token for videos. */
    public static final String BASE_QiNiu_VOIDE_URL = "https://video.example/";

    static {
        switch (ZbbBuilder.getEnvironment()) {
            case PRE:
                BaseUrl = "https://pre-api.example/";
                BaseFontLibUrl = "https://pre-fontlib.example/";
                break;
            case TEST:
                BaseUrl = "https://test-api.example/";
                BaseFontLibUrl = "https://test-fontlib.example/";
                break;
            case SERVER:
                BaseUrl = ZbbBuilder.getServerUrl();
                BaseFontLibUrl = ZbbBuilder.getServerUrl();
                break;
            default:
                BaseUrl = "https://api.example/";
                BaseFontLibUrl = "https://fontlib.example/";
                break;
        }
        boolean server = ZbbBuilder.getEnvironment() == ZbbBuilder.EnvironmentState.SERVER;
        BASE_Upload_QiNiu_URL = server ? ZbbBuilder.getServerUrl() + "files/" : "https://cdn.example/";
        QiNiu_Up_Host = server ? android.net.Uri.parse(ZbbBuilder.getServerUrl()).getEncodedAuthority() : null;
    }
}
