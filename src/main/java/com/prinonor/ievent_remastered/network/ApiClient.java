/*
 * Sends the app's HTTP calls through Retrofit and reports each result either to a Callback on the
 * main thread or as a Response returned to the calling thread. Every request shares one
 * OkHttpClient with a 10 second connect and 30 second read timeout, and each send method targets
 * activeService except the upload methods, which use uploadService; the use...() methods pick a
 * target by returning a copy with another activeService. getJson, postAnswer and postForm first
 * run failIfOffline, and getJson may first run a session check through UserSessionChecker, after
 * which headers are rebuilt from the stored access token.
 */
package com.prinonor.ievent_remastered.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.prinonor.ievent_remastered.models.Advertisements;
import com.prinonor.ievent_remastered.models.Analytics;
import com.prinonor.ievent_remastered.models.LinkedInShare;
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper;
import com.prinonor.ievent_remastered.models.User;
import com.prinonor.ievent_remastered.models.api_requests.UploadAdvertisementRequest;
import com.prinonor.ievent_remastered.models.api_requests.UploadAnalyticsRequest;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.data.UserSession;
import app.data.UserSessionChecker;

import stats.StatsTracker;

import app.banner.ObjectUtils;

/**
 * Several Retrofit services share one OkHttpClient. Calls go to whichever service activeService
 * points at. Each use...() call returns a client of its own for that service, so callers on other
 * threads never redirect each other's requests.
 */
public class ApiClient {

    private Context context;
    private UserSession userSession;
    private UserSessionChecker authManager;
    private StatsTracker statsTracker;
    /**
     * Shared by every copy made through use...(), so all targets use one connection pool and the
     * same timeouts.
     */
    public final OkHttpClient httpClient;

    /**
     * Built in the constructor but not carried into copies made by use...().
     */
    private WebService ieventService;
    /**
     * Target of getJson, getAsync, getSync, postAnswer, postForm, postAnswerSync and
     * shareOnLinkedIn; only the constructors assign it.
     */
    private WebService activeService;
    private WebService uploadService;
    private WebService functionsService;
    private WebService customService;
    private WebService linkedInService;

    public ApiClient(Context context, UserSession userSession, UserSessionChecker authManager, StatsTracker statsTracker) {

        this.context = context;
        this.userSession = userSession;
        this.authManager = authManager;
        this.statsTracker = statsTracker;

        httpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();

        // Callbacks run on the main thread, as Retrofit's Android platform does on a device (its check for the
        // Dalvik VM fails on a JVM host such as Robolectric, where they would otherwise run on OkHttp's threads).
        Executor mainThread = new Handler(Looper.getMainLooper())::post;

        // Base URL comes from the ievent.backend.url system property when set, else a built-in
        // default; whichever is used must end in a slash or Retrofit's builder throws.
        Retrofit ieventRetrofit = new Retrofit.Builder()
                                     .addConverterFactory(GsonConverterFactory.create())
                                     .baseUrl(System.getProperty("ievent.backend.url", "https://conference-backend.example/client/"))
                                     .client(httpClient)
                                     .callbackExecutor(mainThread)
                                     .build();

        // Same base URL and settings as ieventRetrofit, so uploadService and ieventService reach
        // the same backend.
        Retrofit uploadRetrofit = new Retrofit.Builder()
                                      .addConverterFactory(GsonConverterFactory.create())
                                      .baseUrl(System.getProperty("ievent.backend.url", "https://conference-backend.example/client/"))
                                      .client(httpClient)
                                      .callbackExecutor(mainThread)
                                      .build();

        Retrofit linkedInRetrofit = new Retrofit.Builder()
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .baseUrl(System.getProperty("ievent.linkedin.api.url", "https://api.linkedin.com/v2/"))
                                        .client(httpClient)
                                        .callbackExecutor(mainThread)
                                        .build();

        Retrofit functionsRetrofit = new Retrofit.Builder()
                                         .addConverterFactory(GsonConverterFactory.create())
                                         .baseUrl(System.getProperty("ievent.functions.url", "https://cloud-functions.example/backend/"))
                                         .client(httpClient)
                                         .callbackExecutor(mainThread)
                                         .build();

        ieventService = ieventRetrofit.create(WebService.class);
        uploadService = uploadRetrofit.create(WebService.class);
        linkedInService = linkedInRetrofit.create(WebService.class);
        functionsService = functionsRetrofit.create(WebService.class);

        // A separate service on uploadRetrofit, so on the root client activeService sends to the
        // backend base URL.
        activeService = uploadRetrofit.create(WebService.class);
    }

    /** The same client, its calls going to the given service. */
    private ApiClient(ApiClient client, WebService service) {
        // Collaborators and the HTTP client are shared by reference; ieventService and
        // customService are not copied and stay null in the copy.
        context = client.context;
        userSession = client.userSession;
        authManager = client.authManager;
        statsTracker = client.statsTracker;
        httpClient = client.httpClient;
        uploadService = client.uploadService;
        functionsService = client.functionsService;
        linkedInService = client.linkedInService;
        activeService = service;
    }


    /**
     * Checks the user session, then hands fresh auth headers to the callback.
     */
    private void requestWithToken(AuthCallback callback) {
        // On success the user object is ignored and headers are built from userSession's current
        // token; on failure the checker's message goes on to callback.onError.
        authManager.checkUser(new UserSessionChecker.SessionCallback() {
            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(User user) {
                callback.onHeaders(authHeaders());
            }
        });
    }


    /**
     * A Throwable, not an Exception, whose message is the localized no-network string; it reaches
     * callers only through Callback.onFailure.
     */
    public static class NoNetworkException extends Throwable {
        NoNetworkException(Context context) {
            super(context.getString(R.string.network_not_available));
        }
    }

    /**
     * Returns true after showing a short toast and failing callback with NoNetworkException, so
     * callers return at once; returns false when isNetworkAvailable holds.
     */
    public boolean failIfOffline(Callback<ResponseBody> callback) {
        ObjectUtils.INSTANCE.requireNotNull(activeService, "Must set service type to throughJsonUrl");
        if(!isNetworkAvailable()) {
            Toast.makeText(context, R.string.network_not_available, Toast.LENGTH_SHORT).show();
            // NullCall fills the Call argument since no request was built.
            callback.onFailure(new NullCall(), new NoNetworkException(context));
            return true;
        }
        return false;
    }

    /**
     * Checks the session first when headers are given, then calls the endpoint with auth headers.
     */
    public void getJson(String url, Map<String, String> headers, Map<String, String> params, Callback<ResponseBody> callback) {

        // Shared by both branches below, so the send runs from the same code with or without a
        // session check.
        AuthCallback authCallback = new AuthCallback() {
            @Override
            public void onError(String message) {
                // The checker's message is dropped; callers always see the same invalid-token
                // text.
                callback.onFailure(new NullCall(), new Throwable("Invalid access token"));
            }

            @Override
            public void onHeaders(Map<String, String> headers) {

                // Runs after the session check, so on the checked path an offline device still
                // waits for checkUser before the toast and failure.
                if(failIfOffline(callback)) return;
                if(activeService == null) {
                    callback.onFailure(new NullCall(), new Throwable("Internal thread error"));
                    return;
                }

                Call<ResponseBody> getResult = null;

                // Here headers is the onHeaders parameter, the fresh auth map, not the caller's
                // map, so the first branch never runs and params alone picks the overload; e.g.
                // getJson(url, {X: 1}, null, cb) checks the session, then sends a GET carrying
                // only the auth headers.
                if(headers == null && params == null) getResult = activeService.get(url);
                else if(params == null) getResult = activeService.get(url, headers);
                else getResult = activeService.get(url, headers, params);

                getResult.enqueue(callback);
            }
        };

        // A null or empty header map skips the session check and uses the stored token as is.
        if(headers == null || headers.isEmpty()) authCallback.onHeaders(authHeaders());
        else requestWithToken(authCallback);
    }

    /**
     * Unlike getJson, there is no offline or session check; the caller's headers and params go out
     * unchanged, choosing the overload as getJson does.
     */
    public void getAsync(String url, Map<String, String> headers, Map<String, String> params, Callback<ResponseBody> callback) {

        Call<ResponseBody> getSyncResult = null;

        if(headers == null && params == null) getSyncResult = activeService.get(url);
        else if(params == null) getSyncResult = activeService.get(url, headers);
        else getSyncResult = activeService.get(url, headers, params);

        getSyncResult.enqueue(callback);
    }

    /**
     * Blocks the calling thread until the response arrives, so it belongs off the main thread;
     * headers are sent as given.
     */
    public Response<ResponseBody> getSync(String url, Map<String, String> headers) throws IOException {
        if(activeService == null) return Response.error(999, null);
        return activeService.get(url, headers).execute();
    }

    /**
     * True only when an active network exists and reports itself both available and connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }

    /**
     * Posts a JSON answer body asynchronously after the offline and activeService checks.
     */
    public void postAnswer(String url, Map<String, String> headers, SubmitAnswerHelper helper, Callback<ResponseBody> callback) {

        if(failIfOffline(callback)) return;
        if(activeService == null) {
            callback.onFailure(new NullCall(), new Throwable("Internal thread error"));
            return;
        }

        Call<ResponseBody> postResult = null;

        // Overload by what is present: neither gives a bare POST, no helper a header-only POST,
        // and a helper with null headers gets an empty map, e.g. (url, null, helper) sends
        // post(url, {}, helper).
        if(headers == null && helper == null) postResult = activeService.post(url);
        else if(helper == null) postResult = activeService.post(url, headers);
        else postResult = activeService.post(url, headers == null ? new HashMap<>() : headers, helper);

        postResult.enqueue(callback);
    }

    /**
     * Same flow as postAnswer, but fields go to the form-encoded overload, since their static type
     * is Map<String, Object>.
     */
    public void postForm(String url, Map<String, String> headers, Map<String, Object> fields, Callback<ResponseBody> callback) {

        if(failIfOffline(callback)) return;
        if(activeService == null) {
            callback.onFailure(new NullCall(), new Throwable("Internal thread error"));
            return;
        }

        Call<ResponseBody> postResult = null;

        if(headers == null && fields == null) postResult = activeService.post(url);
        else if(fields == null) postResult = activeService.post(url, headers);
        else postResult = activeService.post(url, headers == null ? new HashMap<>() : headers, fields);

        postResult.enqueue(callback);
    }

    /**
     * Sends synchronously on uploadService whatever activeService is, with headers from
     * authHeaders after authManager.release().
     */
    public Response<ResponseBody> uploadAdvertisement(String url, Map<String, String> headers, UploadAdvertisementRequest request) throws IOException {

        if(uploadService == null) return Response.error(999, null);

        authManager.release();

        Map<String, String> authHeaders = authHeaders();
        // authHeaders returns a new map, so replacing its form Content-Type with JSON affects only
        // this request.
        authHeaders.put("Content-Type", "application/json");

        return uploadService.post(url, authHeaders, request).execute();
    }

    /**
     * Same steps as uploadAdvertisement, with an analytics body picking the matching post
     * overload.
     */
    public Response<ResponseBody> uploadAnalytics(String url, Map<String, String> headers, UploadAnalyticsRequest request) throws IOException {

        if(uploadService == null) return Response.error(999, null);

        authManager.release();

        Map<String, String> authHeaders = authHeaders();
        authHeaders.put("Content-Type", "application/json");

        return uploadService.post(url, authHeaders, request).execute();
    }

    /**
     * Synchronous form of postAnswer with the same overload choice but no offline check; it blocks
     * until the response arrives.
     */
    public  Response<ResponseBody> postAnswerSync(String url, Map<String, String> headers, SubmitAnswerHelper helper) throws IOException {

        if(activeService == null) return Response.error(999, null);

        Call<ResponseBody> postResult = null;

        if(headers == null && helper == null) postResult = activeService.post(url);
        else if(helper == null) postResult = activeService.post(url, headers);
        else postResult = activeService.post(url, headers == null ? new HashMap<>() : headers, helper);

        return postResult.execute();
    }

    /**
     * No offline or session check; a relative url resolves against activeService's base URL, the
     * LinkedIn one only on a client from useLinkedInService().
     */
    public void shareOnLinkedIn(String url, Map<String, String> headers, LinkedInShare shareHelper, Callback<ResponseBody> callback) {

        Call<ResponseBody> postResult = null;

        if(headers == null && shareHelper == null) postResult = activeService.post(url);
        else if(shareHelper == null) postResult = activeService.post(url, headers);
        else postResult = activeService.post(url, headers == null ? new HashMap<>() : headers, shareHelper);

        postResult.enqueue(callback);
    }

    /**
     * Either onError with a message or onHeaders with the map to send.
     */
    interface AuthCallback {
        void onError(String message);
        void onHeaders(Map<String, String> headerMap);
    }

    /**
     * Builds a new map on each call with the token userSession holds at that moment, so callers
     * may add or replace entries freely.
     */
    public Map<String, String> authHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "Bearer " + userSession.getAccessToken());
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        headerMap.put("User-Agent", "com.example.conferenceapp_1.0.0");
        return headerMap;
    }

    /**
     * Only an Authorization header, for a token supplied by the caller rather than the stored
     * session.
     */
    public Map<String, String> bearerHeaders(String bearer) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "Bearer " + bearer);
        return headerMap;
    }

    /**
     * Returns a copy; this client's activeService stays as it was.
     */
    public ApiClient useUploadService() {
        return new ApiClient(this, uploadService);
    }

    public ApiClient useFunctionsService() {
        return new ApiClient(this, functionsService);
    }

    /**
     * Builds a new Retrofit on each call over the shared httpClient; url must be a valid HTTP URL
     * ending in a slash, or Retrofit throws IllegalArgumentException.
     */
    public ApiClient useCustomBaseUrl(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(url)
                                .client(httpClient)
                                .addConverterFactory(GsonConverterFactory.create())
                                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                                .build();

        WebService service = retrofit.create(WebService.class);
        customService = service;
        return new ApiClient(this, service);
    }

    public ApiClient useLinkedInService() {
        return new ApiClient(this, linkedInService);
    }

    /**
     * Passes only the value of the advertisement's getUuid() to statsTracker.
     */
    public void trackAdvertisement(Advertisements advertisement) {
        statsTracker.trackAdvertisement(advertisement.getUuid());
    }

    public void trackAnalytics(Analytics analytics) {
        statsTracker.trackAnalytics(analytics.getUuid());
    }

    /**
     * Every method does nothing or returns null or false; it only ever fills the Call argument of
     * onFailure.
     */
    private static class NullCall implements Call<ResponseBody> {
        @Override
        public Response<ResponseBody> execute() throws IOException {
            return null;
        }

        @Override
        public void enqueue(Callback<ResponseBody> callback) { }

        @Override
        public boolean isExecuted() {
            return false;
        }

        @Override
        public void cancel() { }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<ResponseBody> clone() {
            return null;
        }

        @Override
        public Request request() {
            return null;
        }

        @Override
        public Timeout timeout() {
            return null;
        }
    }
}
