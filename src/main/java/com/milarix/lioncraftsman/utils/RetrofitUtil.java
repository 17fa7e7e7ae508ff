package com.milarix.lioncraftsman.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of multipart uploads.
 */
public class RetrofitUtil {

    /**
     * A plain-text part body, for the text fields of a multipart form.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * One image file as a form part named partName, with the file's name as its filename.
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String partName) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
