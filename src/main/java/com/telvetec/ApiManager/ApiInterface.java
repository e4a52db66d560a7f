/*
 * Declares the Retrofit endpoints the app calls, one method per server action, each bound to a
 * path from APIs and returning a Call whose body is parsed into a Gson JsonObject. Callers build
 * the request JsonObject themselves and get an implementation from a Retrofit instance. Nothing is
 * sent until they execute or enqueue the returned Call. Every method except getFormDetail is a
 * POST with a JSON body, and only deviceRegister and validate_oauthtoken also send the Oauth
 * header.
 */
package com.telvetec.ApiManager;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Annotation values must be compile-time constants, which is why the paths come from APIs fields.
 * Because those paths are relative, the final URL depends on the base URL of the Retrofit instance
 * that creates this interface. A Call can be executed only once, so a retry needs call.clone().
 * Replies arrive as an untyped JsonObject, so each caller reads keys such as status and data by
 * name and must handle a missing key itself. getFormDetail sends no body even though it declares
 * the JSON Content-Type header.
 */
public interface ApiInterface {

    //Login verifing..............................................................................................
    @POST(APIs.Login)
    @Headers("Content-Type: application/json")
    Call<JsonObject> getUserLogin(@Body JsonObject jsonObject);

    //Quick registeration........................................................................... ......................
    @POST(APIs.QuickRegister)
    @Headers("Content-Type: application/json")
    Call<JsonObject> quickRegisterUser(@Body JsonObject jsonObject);

    //Register verifing..............................................................................................
    @POST(APIs.Register)
    @Headers("Content-Type: application/json")
    Call<JsonObject> registerUser(@Body JsonObject jsonObject);

    //force update URL.................................................................................................
    @POST(APIs.force_update)
    @Headers("Content-Type: application/json")
    Call<JsonObject> forceUpdate(@Body JsonObject jsonObject);

    //Register device with oauth token to server******************************************************
    @POST(APIs.Device_Register)
    @Headers("Content-Type: application/json")
    Call<JsonObject> deviceRegister(@Header("Oauth") String oauth_token, @Body JsonObject jsonObject);

    //validate oauth token to server******************************************************
    @POST(APIs.validate_oauthtoken)
    @Headers("Content-Type: application/json")
    Call<JsonObject> validate_oauthtoken(@Header("Oauth") String oauth_token, @Body JsonObject jsonObject);

    //Forgot password..............................................................................................
    @POST(APIs.forgot_password)
    @Headers("Content-Type: application/json")
    Call<JsonObject> forgotPassword(@Body JsonObject jsonObject);

    //check user name exist or not.............................................................................
    @POST(APIs.CheckForUserName)
    @Headers("Content-Type: application/json")
    Call<JsonObject> userNameCheck(@Body JsonObject jsonObject);

    //Save Table Detail
    @POST(APIs.Table_Detail)
    @Headers("Content-Type: application/json")
    Call<JsonObject> saveTableDetail(@Body JsonObject jsonObject);

    //Save User Location
    @POST(APIs.User_Location)
    @Headers("Content-Type: application/json")
    Call<JsonObject> userLocation(@Body JsonObject jsonObject);

    //Get Invitations List
    @POST(APIs.Get_Invitation)
    @Headers("Content-Type: application/json")
    Call<JsonObject> GetInvitations(@Body JsonObject jsonObject);
    //save user objective and interest
    @POST(APIs.user_objective_n_interest)
    @Headers("Content-Type: application/json")
    Call<JsonObject> userObjAndInterest(@Body JsonObject jsonObject);

    //get restaurents list from server
    @POST(APIs.restaurent_list)
    @Headers("Content-Type: application/json")
    Call<JsonObject> getRestaurentList(@Body JsonObject jsonObject);

    //search invitations from server
    @POST(APIs.Search_Invitation)
    @Headers("Content-Type: application/json")
    Call<JsonObject> searchInvitations(@Body JsonObject jsonObject);
    //Send invitation request to server
    @POST(APIs.Invitation_Request)
    @Headers("Content-Type: application/json")
    Call<JsonObject> InvitationRequest(@Body JsonObject jsonObject);
    //Send invitation request action to server
    @POST(APIs.Invitation_Request_action)
    @Headers("Content-Type: application/json")
    Call<JsonObject> InvitationReqAction(@Body JsonObject jsonObject);
    //Send reviews to server
    @POST(APIs.review_meeting)
    @Headers("Content-Type: application/json")
    Call<JsonObject> RatingApi(@Body JsonObject jsonObject);

    /**
     * Fetches chat messages from invitation/get_messages. Which conversation and which messages
     * come back depends only on the keys the caller puts in the body, because this method adds no
     * parameters of its own. No Oauth header is sent.
     */
    @POST(APIs.receive_message)
    @Headers("Content-Type: application/json")
    Call<JsonObject> receiveMessage(@Body JsonObject jsonObject);

    /**
     * Posts a message to invitation/user_message; the constant is named send_message while this
     * method is sendMessage. Like receiveMessage, it passes the caller's JsonObject through
     * unchanged. Retrofit treats a non-2xx reply as a response rather than a failure, so in that
     * case body() is null and the caller must check for it.
     */
    @POST(APIs.send_message)
    @Headers("Content-Type: application/json")
    Call<JsonObject> sendMessage(@Body JsonObject jsonObject);

    //Send meeting place request action to server
    @POST(APIs.meetingReqAction)
    @Headers("Content-Type: application/json")
    Call<JsonObject> meetingRequestAction(@Body JsonObject jsonObject);
    //Get User Profile
    @POST(APIs.User_Profile)
    @Headers("Content-Type: application/json")
    Call<JsonObject> userProfile(@Body JsonObject jsonObject);
    //Logout User
    @POST(APIs.logout)
    @Headers("Content-Type: application/json")
    Call<JsonObject> logoutUser(@Body JsonObject jsonObject);
    //update restaurent Invitation
    @POST(APIs.updateRestDetail)
    @Headers("Content-Type: application/json")
    Call<JsonObject> updateRestDetails(@Body JsonObject jsonObject);
    //google place place details
    @POST(APIs.google_place_detail)
    @Headers("Content-Type: application/json")
    Call<JsonObject> getGooglePlaceDetail(@Body JsonObject jsonObject);
    //invitation history
    @POST(APIs.history)
    @Headers("Content-Type: application/json")
    Call<JsonObject> getHistory(@Body JsonObject jsonObject);
    //get form detail
    @GET(APIs.Get_Form_Detail)
    @Headers("Content-Type: application/json")
    Call<JsonObject> getFormDetail();

    //change password of login user
    @POST(APIs.changePass)
    @Headers("Content-Type: application/json")
    Call<JsonObject> changePassword(@Body JsonObject jsonObject);
    //delete account of login user
    @POST(APIs.deleteAccount)
    @Headers("Content-Type: application/json")
    Call<JsonObject> deleteAccount(@Body JsonObject jsonObject);
    //update profile of user
    @POST(APIs.update_profile)
    @Headers("Content-Type: application/json")
    Call<JsonObject> updateProfile(@Body JsonObject jsonObject);
    //get upcoming Table list for user
    @POST(APIs.getUpcomingTableList)
    @Headers("Content-Type: application/json")
    Call<JsonObject> upcomingTblList(@Body JsonObject jsonObject);
    //get notification settings
    @POST(APIs.getNotificationSetting)
    @Headers("Content-Type: application/json")
    Call<JsonObject> getNotificationSetting(@Body JsonObject jsonObject);
    //set notification settings
    @POST(APIs.setNotificationSetting)
    @Headers("Content-Type: application/json")
    Call<JsonObject> setNotificationSetting(@Body JsonObject jsonObject);
}
