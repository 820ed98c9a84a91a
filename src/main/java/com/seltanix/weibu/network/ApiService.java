/*
 * Declares Retrofit calls whose full target is supplied per call through @Url, with caller-built
 * header maps, so one interface serves any endpoint. There are plain GET and POST calls plus
 * single-file and multi-file multipart uploads that carry extra named parts. Every call returns
 * the raw ResponseBody, leaving parsing to the caller.
 */
package com.seltanix.weibu.network;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET()
    Call<ResponseBody> getRequest(@HeaderMap Map<String, String> headerMaps,
                                  @Url String url,
                                  @QueryMap Map<String, String> params);

    /**
     * Even for POST the params map is sent in the query string, while the payload travels as the
     * given RequestBody.
     */
    @POST()
    Call<ResponseBody> postRequest(@HeaderMap Map<String, String> headerMaps,
                                   @Url String url,
                                   @QueryMap Map<String, String> params,
                                   @Body RequestBody body);

    @Multipart
    @POST()
    Call<ResponseBody> uploadFile(@HeaderMap Map<String, String> headerMaps,
                                  @Url String url,
                                  @Part MultipartBody.Part filePart,
                                  @PartMap Map<String, RequestBody> partMap);

    // 批量上传文件
    @Multipart
    @POST()
    Call<ResponseBody> uploadFiles(@HeaderMap Map<String, String> headerMaps,
                                   @Url String url,
                                   @Part ArrayList<MultipartBody.Part> files,
                                   @PartMap Map<String, RequestBody> partMap);
}
