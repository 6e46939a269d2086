/*
 * Sends the app's JSON API calls through one shared Volley queue and turns every outcome into a
 * single string for a Callback. Call_Api runs only while the global Constants.API_RUNNING flag is
 * clear. It sets the flag and leaves the response and error listeners to clear it, so requests run
 * one at a time. When the "flag_for_log" preference is "1", the request is written to the database
 * first and the callback is wrapped so the delivered text is logged too. Headers carry a bearer
 * token from preferences, and most calls show a loader while pending.
 */
package com.galvezo.centreweighmentweb.Services;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.DataBaseOpperations.Model.RequestLog;
import com.galvezo.centreweighmentweb.DataBaseOpperations.Model.ResponseLog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ApiRequest {

    // One queue for the process, started at the first call; its dispatcher threads serve every call.
    private static RequestQueue requestQueue;

    /**
     * Precondition: no other call may be pending. If API_RUNNING is already set, this returns at
     * once with no request, loader, log row or callback, so the caller gets no answer at all. A
     * successful reply reaches the callback as its JSON text. A failure reaches it as error text,
     * "Server error" or a 422 body, together with an alert, and some unmatched failures do not
     * reach it at all.
     */
    public static void Call_Api(final Context context, final String url, JSONObject jsonObject, final Callback caller, int method) {
        if (!Constants.API_RUNNING) {
            Constants.API_RUNNING = true;
            // While logging is on (the misc menu's switch stores "1"), the request is stored before
            // it is sent, and the text that reaches the callback is stored with that request's id.
            final Callback callback;
            if ("1".equals(GalveZoUtils.readDataInSharedPreferences("flag_for_log", context))) {
                // The form id is the text after the last slash, so ".../Api/PostCentreTare" gives
                // "PostCentreTare"; a null body is logged as the text "null".
                final String formId = url.substring(url.lastIndexOf('/') + 1);
                final DatabaseOpenHelper db = new DatabaseOpenHelper(context);
                final long requestId = db.insert_Request_Log(new RequestLog(formId, now(), String.valueOf(jsonObject)));
                // The wrapper stores exactly the string the caller will get, including "Server
                // error" or error text, before passing it on; requestId ties that row to the
                // stored request.
                callback = response -> {
                    db.insert_RESPONSE_LOG(new ResponseLog(formId, now(), requestId, response));
                    caller.Responce(response);
                };
            } else {
                callback = caller;
            }
            // The loader is skipped only for these seven endpoints, each matched
            // case-insensitively against Constants.BASEURL plus its path; any other URL, including
            // one built on a different base, shows it.
            if (!(Constants.BASEURL +"Api/Authenticate/login").equalsIgnoreCase(url) &&
                    !(Constants.BASEURL+"Api/GetWeighmentParameters").equalsIgnoreCase(url) &&
                    !(Constants.BASEURL+"Api/GetCentrePurchaseLoginCredential").equalsIgnoreCase(url) &&
                    !(Constants.BASEURL+"Api/GetGrossWeight").equalsIgnoreCase(url) &&
                    !(Constants.BASEURL+"Api/GetWeighmentAdminParameter").equalsIgnoreCase(url) &&
                    !(Constants.BASEURL+"Api/GetDayBigin").equalsIgnoreCase(url) &&
                    !(Constants.BASEURL+"Api/PostDayEnd").equalsIgnoreCase(url)) {
                GalveZoUtils.Show_loader(context);
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The flag is cleared before the callback runs, so a callback can start the
                    // next request at once.
                    Constants.API_RUNNING = false;
                    // The log tag is Variables.tag followed by the last URL segment, such as
                    // "centreweighment" plus "GetTruckList".
                    String arr[] = url.split("/");
                    Log.d(Variables.tag + arr[arr.length - 1], response.toString());
                    if (callback != null) {
                        callback.Responce(response.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // networkResponse is null when no HTTP reply arrived, as with a timeout or a
                    // lost connection.
                    NetworkResponse networkResponse = error.networkResponse;
                    Constants.API_RUNNING = false;
                    Log.d("TAG", "onErrorResponse: ");
                    // Branches are tried in order and the first match wins. Each branch that
                    // answers gives the callback a string and shows an alert, while a failure that
                    // matches none of them gives the callback nothing.
                    if (error instanceof TimeoutError) {
                        Log.d("TAG", "onErrorResponse: TimeoutError");
                        if (callback != null) {
                            callback.Responce(error.toString());
                            GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Timeout error, Please try again.");

                        }
                    } else if (error instanceof NetworkError || error instanceof ParseError || error instanceof NoConnectionError || (error instanceof AuthFailureError)) {
                        Log.d("TAG", "onErrorResponse: NetworkError" + error.toString());
                        if (callback != null) {
                            callback.Responce(error.toString());
                            GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Connectivity error, Please try again.");

                        }
                    } else if (error instanceof ServerError) {
                        Log.d("TAG", "onErrorResponse: ServerError");
                        if (callback != null) {
                            if (networkResponse.data != null) {
                                // Volley reports every 4xx and 5xx status other than 401 and 403 as a
                                // ServerError, so each status is answered here: 500 with the error
                                // text, 422 with the body, any other with "Server error".
                                if (networkResponse.statusCode == 500) {
                                    callback.Responce(error.toString());
                                    GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again.");

                                } else if (networkResponse.statusCode == 503) {
                                    callback.Responce("Server error");
                                    GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again.");

                                } else if (networkResponse.statusCode == 404) {
                                    callback.Responce("Server error");
                                    GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again.");

                                } else if (networkResponse.statusCode == 400) {
                                    callback.Responce("Server error");
                                    GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again." + error.toString());

                                } else if (networkResponse.statusCode == 422) {
                                    callback.Responce(new String(networkResponse.data));
                                    GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an error, Please try again.");

                                } else {
                                    callback.Responce("Server error");
                                    GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again.");

                                }
                            }
                        }
                    } else if (networkResponse == null) {
                        Log.d("TAG", "onErrorResponse: null");

                        if (callback != null) {
                            callback.Responce("Server error");
                            GalveZoUtils.showAlertAPIRequest(context, "error", error.toString());

                        }
                    } else if (networkResponse.statusCode == 503) {
                        if (callback != null) {
                            callback.Responce("Server error");
                            GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again.");

                        }
                    } else if (networkResponse.statusCode == 404) {
                        if (callback != null) {
                            callback.Responce("Server error");
                            GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again.");

                        }
                    } else if (networkResponse.statusCode == 400) {
                        if (callback != null) {
                            callback.Responce("Server error");
                            GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an Server error, Please try again.");

                        }
                    } else if (callback != null && networkResponse != null && networkResponse.data != null) {
                        if (networkResponse.statusCode == 422) {
                            callback.Responce(new String(networkResponse.data));
                            GalveZoUtils.showAlertAPIRequest(context, "error", "Something went wrong.\n\nThere was an error, Please try again.");

                        }
                    }
                    // Failures are logged under the same tag form as successes, after the callback
                    // has run.
                    String arr[] = url.split("/");
                    Log.d(Variables.tag + arr[arr.length - 1], error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();

                    // The token is read when Volley asks for the headers, not when Call_Api runs.
                    String jwttoken = GalveZoUtils.readDataInSharedPreferences("jwttoken",context) ;
                    // These three config URLs are matched exactly, letter case included, and are
                    // sent with no Authorization header; every other URL gets the bearer token.
                    if(url.equals(Variables.GetConfig) || url.equals(Variables.GetRefreshConfig) || url.equals(Variables.GetFactory)){
                        Log.d("url",url);
                    }
                    else {
                        headers.put("Authorization", "Bearer " + jwttoken);
                    }

                    // only header names are logged so the token stays out of the log
                    Log.d(Variables.tag,headers.keySet().toString());
                    return headers;
                }
                @Override
                public String getBodyContentType() {
                    // Declares the body as application/json without the charset parameter that
                    // JsonObjectRequest adds by default.
                    return "application/json";
                }
            };
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            // Each attempt waits up to 30 seconds; the retry count and backoff multiplier are
            // Volley's defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Responses are neither stored in nor served from Volley's cache, so every call
            // reaches the server.
            jsonObjectRequest.setShouldCache(false);
            requestQueue.add(jsonObjectRequest);
        }
    }

    /**
     * Timestamp for both log tables: day, month, four-digit year, then 24-hour time, formatted in
     * the device's default locale.
     */
    private static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
    }

}
