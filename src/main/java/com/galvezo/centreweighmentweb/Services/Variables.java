/*
 * Holds the app's endpoint addresses and request constants. The config and factory endpoints are
 * full URLs, built once on a domain picked from Constants flags. The remaining endpoints are only
 * paths beginning "Api/" for a caller to join to a base, and ApiRequest's loader check compares
 * them that way against Constants.BASEURL. tag is the prefix of ApiRequest's log tags.
 */
package com.galvezo.centreweighmentweb.Services;

import com.android.volley.Request;
import com.galvezo.centreweighmentweb.Constants;

public class Variables {
    public static String tag = "centreweighment";
    /**
     * These are Volley method codes, passed as the method argument of ApiRequest.Call_Api.
     */
    public static final int methodPost = Request.Method.POST;
    public static final int methodGet = Request.Method.GET;
    public static final String testingURL = "https://auth.vendor.example/";
    public static final String productionURL = "https://auth.client.example/";
    public static final String DownloadAPK = "https://local.vendor.example/upload/";
    public static final String CheckApplicationUser = "https://local.vendor.example/Api/CheckApplicationUser";

    /**
     * Evaluated once, when this class is first loaded. If IS_BISWAN or IS_INDIVIDUAL is true, the
     * testing domain is used whatever IS_PRODUCTION says; only with both false does IS_PRODUCTION
     * true pick productionURL. For example, false, false, true gives productionURL, and true,
     * false, true gives testingURL. Changing the Constants flags afterwards does not change this
     * value.
     */
    public static final String main_domain = Constants.IS_BISWAN==true || (Constants.IS_INDIVIDUAL==true) ? testingURL : Constants.IS_PRODUCTION ? productionURL : testingURL;

    public static final String base_url_api = "Api/";
    /**
     * base_url ends in "Api/", so GetConfig becomes main_domain plus "Api/GetFactoryConfig".
     */
    public static final String base_url = main_domain + base_url_api;
    /**
     * ApiRequest sends GetConfig, GetRefreshConfig and GetFactory without an Authorization header,
     * matching these exact strings.
     */
    public static final String GetConfig = base_url + "GetFactoryConfig";
    public static final String UpdateApplicationUser = base_url + "UpdateApplicationUser";
    public static final String GetRefreshConfig = base_url + "GetRefreshConfig";
    public static final String GetFactory = base_url + "ListFactory";

    /**
     * From here on the values are relative paths with no domain. ApiRequest skips its loader for
     * Authenticate, GetWeighmentParameters, GetLoginCredential, GetWeighmentAdminParameter,
     * GetGrossWeight, GetDayBigin and PostDayEnd when they follow Constants.BASEURL.
     */
    public static final String Authenticate = base_url_api+"Authenticate/login";
    public static final String PostUpdateDeviceType = base_url_api+"PostUpdateDeviceType";
    public static final String GetWeighmentParameters = base_url_api+"GetWeighmentParameters";
    public static final String GetLoginCredential = base_url_api+"GetCentrePurchaseLoginCredential";
    public static final String GetTicketNoList = base_url_api+"GetTicketNoList";
    public static final String GetTruckData = base_url_api+"GetTruckData";
    public static final String GetWeighmentAdminParameter = base_url_api+"GetWeighmentAdminParameter";
    public static final String PostCentreArrival = base_url_api+"PostCentreArrival";
    public static final String PostCancelCentreArrival = base_url_api+"PostCancelCentreArrival";
    public static final String GetCentreGrossData = base_url_api+"GetCentreGrossData";
    public static final String PostCentreTare = base_url_api+"PostCentreTare";
    public static final String PostCentreGross = base_url_api+"PostCentreGross";
    public static final String PostCancelCentreGross = base_url_api+"PostCancelCentreGross";
    public static final String GetCentreSummary = base_url_api+"GetCentreSummary";
    public static final String PostCentreSummary = base_url_api+"PostCentreSummary";
    public static final String PostDayEnd = base_url_api+"PostDayEnd";
    public static final String GetDayBigin= base_url_api+"GetDayBigin";
    public static final String GetVillageList= base_url_api+"GetCentrePurchaseVillageList";
    public static final String GetVarietyList= base_url_api+"GetCentrePurchaseVarietyList";
    public static final String GetCropTypeList= base_url_api+"GetCentrePurchaseCropTypeList";
    public static final String GetTruckList= base_url_api+"GetTruckList";
    public static final String GetGrowerList= base_url_api+"GetCentrePurchaseGrowerList";
    public static final String GetBadCaneReasonsList= base_url_api+"GetBadCaneReasonsList";
    public static final String GetChallanReport= base_url_api+"GetChalanList";
    public static final String GetGrossWeight= base_url_api+"GetGrossWeight";
    public static final String GetReprintChallan= base_url_api+"GetReprintChallan";
    public static final String PostTruckDeparture= base_url_api+"PostTruckDeparture";
    public static final String GetDataOfTheDay= base_url_api+"GetDataOfTheDay";
    public static final String GetTareReport= base_url_api+"GetTareSlipList";
    public static final String GetGrossReport= base_url_api+"GetGrossList";
    public static final String GetPendingDepartureReport= base_url_api+"GetPendingDepartureList";
    public static final String GetReprintCentreTare = base_url_api+"GetReprintCentreTare";
}
