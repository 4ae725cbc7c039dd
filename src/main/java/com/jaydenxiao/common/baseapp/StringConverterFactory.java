/*
 * Retrofit converter factory that claims only the String type. Responses are read fully into a
 * String, and String request bodies are sent as UTF-8 plain text.
 */
package com.jaydenxiao.common.baseapp;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 字符串转换器：响应体直接作为 String 返回，String 请求体按纯文本发送
 */
public class StringConverterFactory extends Converter.Factory {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    /**
     * Returns a new factory on each call.
     */
    public static StringConverterFactory creat() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 只处理 String，其他类型交给后面的转换器
        if (type != String.class) {
            // A null return makes Retrofit try the next registered factory for this type.
            return null;
        }
        // string() reads the whole body and decodes it with the content type's charset, or UTF-8
        // when none is given.
        return (Converter<ResponseBody, String>) ResponseBody::string;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            // Same rule as for responses: any other type falls through to later factories.
            return null;
        }
        // Every String body goes out with the TEXT media type.
        return (Converter<String, RequestBody>) value -> RequestBody.create(TEXT, value);
    }
}
