/*
 * Turns a list of files into multipart parts that all share the field name "file".
 */
package com.jaydenxiao.common.baseapp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传请求工具
 */
public class RequestUtil {

    /**
     * 把图片文件转成 multipart 的各个文件部分（字段名 file，类型 image/*）
     */
    public static List<MultipartBody.Part> getFileBodys(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            // The body reads the file only when the request is written, so the file must still
            // exist then.
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // The part carries the file's own name, and files with the same name give parts with
            // the same name.
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
