package com.milarix.lioncraftsman.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads one JSON file from assets. Holds only the application context, and getJson may run on any
 * thread.
 */
public class GetJsonFileUtil {
    private final Context context;
    private final String fileName;

    private GetJsonFileUtil(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public static GetJsonFileUtil getInstance(Context context, String fileName) {
        return new GetJsonFileUtil(context.getApplicationContext(), fileName);
    }

    /**
     * The whole file as UTF-8 text.
     */
    public String getJson() throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
