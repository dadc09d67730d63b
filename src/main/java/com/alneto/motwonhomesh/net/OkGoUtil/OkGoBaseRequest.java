/*
 * Prepares OkGo POST requests that each carry the field client_type=android, for callers to extend
 * and execute. One builder sends only that field. Another adds one file under user_headimg as
 * multipart. The third attaches up to four files under the repeated key file[]. It only ever sends
 * a leading run of the files, so a missing second file stops it at one, whatever follows. The
 * context argument is never read, and none of the builders start the request.
 */
package com.alneto.motwonhomesh.net.OkGoUtil;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.alneto.motwonhomesh.utils.CheckUtils;

import java.io.File;

public class OkGoBaseRequest {

    /**
     * Plain form POST whose only field is client_type; callers add their own params to the
     * returned request before executing it.
     */
    public static PostRequest getOkGoRequest (Context context, String url){
        return OkGo.<String>post(url)
                .params("client_type", "android");
    }

    /**
     * Sets multipart so the given file travels as a file part named user_headimg alongside
     * client_type.
     */
    public static PostRequest getOkGoRequest (Context context, String url, File file){
        return OkGo.<String>post(url)
                .params("client_type", "android")
                .params("user_headimg", file)
                .isMultipart(true);
    }

    //上传多文件
    public static PostRequest getOkGoRequestFile (Context context, String url, File fileImageUrl1,
                                                  File fileImageUrl2, File fileImageUrl3, File fileImageUrl4){
        PostRequest request;
        // A file counts as present only when it is non-null and its path string passes
        // CheckUtils.checkStringNoNull. Branches go from four files down, so the first match sends
        // the longest leading run. Example: files 1, 2 and 4 present with 3 null fail the four-
        // and three-file tests, so only files 1 and 2 are sent.
        if (fileImageUrl1 != null && CheckUtils.checkStringNoNull(fileImageUrl1.toString())
                && fileImageUrl2 != null && CheckUtils.checkStringNoNull(fileImageUrl2.toString())
                && fileImageUrl3 != null && CheckUtils.checkStringNoNull(fileImageUrl3.toString())
                && fileImageUrl4 != null && CheckUtils.checkStringNoNull(fileImageUrl4.toString())) {
            request = OkGo.<String>post(url)
                    .params("client_type", "android")
                    .params("file[]", fileImageUrl1)
                    .params("file[]", fileImageUrl2)
                    .params("file[]", fileImageUrl3)
                    .params("file[]", fileImageUrl4)
                    .isMultipart(true);
        } else if (fileImageUrl2 != null && CheckUtils.checkStringNoNull(fileImageUrl2.toString())
                && fileImageUrl3 != null && CheckUtils.checkStringNoNull(fileImageUrl3.toString())
                && fileImageUrl1 != null && CheckUtils.checkStringNoNull(fileImageUrl1.toString())) {
            // Reached only when the fourth file is absent or empty, so the first three are sent.
            request = OkGo.<String>post(url)
                    .params("client_type", "android")
                    .params("file[]", fileImageUrl1)
                    .params("file[]", fileImageUrl2)
                    .params("file[]", fileImageUrl3)
                    .isMultipart(true);
        } else if (fileImageUrl1 != null && CheckUtils.checkStringNoNull(fileImageUrl1.toString())
                && fileImageUrl2 != null && CheckUtils.checkStringNoNull(fileImageUrl2.toString())) {
            request = OkGo.<String>post(url)
                    .params("client_type", "android")
                    .params("file[]", fileImageUrl1)
                    .params("file[]", fileImageUrl2)
                    .isMultipart(true);
        } else if (fileImageUrl1 != null && CheckUtils.checkStringNoNull(fileImageUrl1.toString())) {
            // The second file is missing, so any third or fourth file is dropped even if present.
            request = OkGo.<String>post(url)
                    .params("client_type", "android")
                    .params("file[]", fileImageUrl1)
                    .isMultipart(true);
        } else {
            // Without a usable first file the request is still multipart but carries only
            // client_type.
            request = OkGo.<String>post(url)
                    .params("client_type", "android")
                    .isMultipart(true);
        }

        return request;
    }
}
