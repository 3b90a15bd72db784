/*
 * Declares the raw HTTP calls ApiClient makes through Retrofit: every method takes the address
 * through @Url, so one interface serves all base URLs, and every response comes back as an
 * unparsed ResponseBody for the caller to read. Overloads differ by parameter list, and Java picks
 * the post overload from the static type of the last argument.
 */
package com.prinonor.ievent_remastered.network;

import com.prinonor.ievent_remastered.models.LinkedInShare;
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper;
import com.prinonor.ievent_remastered.models.api_requests.UploadAdvertisementRequest;
import com.prinonor.ievent_remastered.models.api_requests.UploadAnalyticsRequest;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

interface WebService {

    /**
     * Header and query maps are sent as given; the three get overloads let callers omit either.
     */
    @GET
    Call<ResponseBody> get(@Url String url); @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);
    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @POST
    Call<ResponseBody> post(@Url String url);
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers);
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body SubmitAnswerHelper body);
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body LinkedInShare body);
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body UploadAdvertisementRequest body);
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body UploadAnalyticsRequest body);
    /**
     * Each field is sent form-encoded, with Object values converted to strings.
     */
    @POST
    @FormUrlEncoded
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> fields);

    /**
     * Sends named text parts plus one file part; the next overload sends a list of parts.
     */
    @Multipart
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);
    @Multipart
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partMap, @Part ArrayList<MultipartBody.Part> partList);


    @PUT
    Call<ResponseBody> put(@Url String url);
    @PUT
    Call<ResponseBody> put(@Url String url, @HeaderMap Map<String, String> headers);
    @PUT
    @FormUrlEncoded
    Call<ResponseBody> put(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * The only delete overload, so a header map is always passed.
     */
    @DELETE
    Call<ResponseBody> delete(@Url String url, @HeaderMap Map<String, String> headers);
}
