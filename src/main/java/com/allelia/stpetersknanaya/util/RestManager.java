/*
 * Wraps one lazily built Retrofit service behind static methods, one per server endpoint. Each
 * method returns an unstarted Call, which the caller must enqueue or execute. Every endpoint is a
 * POST whose body Gson serializes to JSON. The response is parsed into the named model or a raw
 * JsonObject. The service is built on first use from the server_url resource and reused for the
 * life of the process.
 */
package com.allelia.stpetersknanaya.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.ChangePassRequest;
import com.allelia.stpetersknanaya.model.ContactRequest;
import com.allelia.stpetersknanaya.model.LocationData;
import com.allelia.stpetersknanaya.model.OtpVerifyData;
import com.allelia.stpetersknanaya.model.RequestData;
import com.allelia.stpetersknanaya.model.achen_message.AchensMsgResponse;
import com.allelia.stpetersknanaya.model.church_history.HistoryData;
import com.allelia.stpetersknanaya.model.committee.CommitteeData;
import com.allelia.stpetersknanaya.model.directory.DirectoryData;
import com.allelia.stpetersknanaya.model.flashnews.FlashNewsResponse;
import com.allelia.stpetersknanaya.model.imdoothan.IMDoothanResponse;
import com.allelia.stpetersknanaya.model.worshiptime.WorshipTimeResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The parish server's calls. The address is the server_url string resource; callbacks arrive on
 * the main thread.
 */
public class RestManager {

    /**
     * Retrofit generates the implementation from these annotations: each path is resolved against
     * the base URL, and the return type picks the Gson target. Changing a path or a type changes
     * the request or the parsing.
     */
    interface Api {
        @POST("send_otp")
        Call<JsonObject> sendOtp(@Body OtpVerifyData data);

        @POST("verify_otp")
        Call<JsonObject> verifyOtp(@Body OtpVerifyData data);

        @POST("contact")
        Call<JsonObject> contact(@Body ContactRequest data);

        @POST("terms")
        Call<JsonObject> terms(@Body RequestData data);

        @POST("change_password")
        Call<JsonObject> changePassword(@Body ChangePassRequest data);

        @POST("location")
        Call<JsonObject> location(@Body LocationData data);

        @POST("modified_dates")
        Call<JsonObject> modifiedDates(@Body RequestData data);

        @POST("worship")
        Call<WorshipTimeResponse> worship(@Body RequestData data);

        @POST("members")
        Call<DirectoryData> members(@Body RequestData data);

        @POST("messages")
        Call<AchensMsgResponse> messages(@Body RequestData data);

        @POST("committee")
        Call<CommitteeData> committee(@Body RequestData data);

        @POST("history")
        Call<HistoryData> history(@Body RequestData data);

        @POST("flashnews")
        Call<FlashNewsResponse> flashNews(@Body RequestData data);

        @POST("imdoothan")
        Call<IMDoothanResponse> imDoothan(@Body RequestData data);

        /**
         * The section string fills the path and is URL-encoded, so it must be a single segment.
         * For example, "news" posts to the base URL plus "news".
         */
        @POST("{section}")
        Call<JsonObject> section(@Path("section") String section, @Body RequestData data);
    }

    /**
     * Shared by every caller; it is built once and reused.
     */
    private static Api api;

    /**
     * synchronized so that two threads arriving together cannot build two services. The context is
     * read only on the first call and later contexts are ignored, so the URL cannot change during
     * the life of the process.
     */
    private static synchronized Api api(Context context) {
        if (api == null) {
            // Results of enqueue are posted to the main looper, so callbacks may touch views.
            // execute still returns on the calling thread.
            Handler main = new Handler(Looper.getMainLooper());
            // Retrofit rejects a base URL that does not end in a slash, and the relative paths
            // above resolve against it.
            api = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /**
     * Like the wrappers below, this only creates the call; nothing is sent until enqueue or
     * execute.
     */
    public static Call<JsonObject> SendOtp(Context context, OtpVerifyData data) {
        return api(context).sendOtp(data);
    }

    public static Call<JsonObject> VerifyOtp(Context context, OtpVerifyData data) {
        return api(context).verifyOtp(data);
    }

    public static Call<JsonObject> Contact(Context context, ContactRequest data) {
        return api(context).contact(data);
    }

    /**
     * Disclaimer posts to the terms endpoint; the method name and the path differ.
     */
    public static Call<JsonObject> Disclaimer(Context context, RequestData data) {
        return api(context).terms(data);
    }

    public static Call<JsonObject> ChangePassword(Context context, ChangePassRequest data) {
        return api(context).changePassword(data);
    }

    public static Call<JsonObject> Location(Context context, LocationData data) {
        return api(context).location(data);
    }

    public static Call<JsonObject> ModifiedDates(Context context, RequestData data) {
        return api(context).modifiedDates(data);
    }

    public static Call<WorshipTimeResponse> WorshipTime(Context context, RequestData data) {
        return api(context).worship(data);
    }

    public static Call<DirectoryData> Members(Context context, RequestData data) {
        return api(context).members(data);
    }

    public static Call<AchensMsgResponse> Messages(Context context, RequestData data) {
        return api(context).messages(data);
    }

    public static Call<CommitteeData> Committee(Context context, RequestData data) {
        return api(context).committee(data);
    }

    public static Call<HistoryData> History(Context context, RequestData data) {
        return api(context).history(data);
    }

    public static Call<FlashNewsResponse> FlashNews(Context context, RequestData data) {
        return api(context).flashNews(data);
    }

    public static Call<IMDoothanResponse> IMDoothan(Context context, RequestData data) {
        return api(context).imDoothan(data);
    }

    /**
     * Sections read as plain JSON: parish, meetings, news, obituary, lectionary, special_occasions.
     */
    public static Call<JsonObject> Section(Context context, String section, RequestData data) {
        return api(context).section(section, data);
    }
}
