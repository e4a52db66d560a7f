/*
 * Holds the relative endpoint paths of the app's REST API as compile-time string constants, along
 * with the base address they are resolved against. Because they are constants, the Retrofit
 * annotations in ApiInterface can use them as annotation values.
 */
package com.telvetec.ApiManager;

public interface APIs {
  String validate_oauthtoken = "user/validate_oauthtoken";
  /**
   * This is the only absolute entry; every other constant is a path relative to it. The trailing
   * slash is needed so that a path like user/register is appended after the last segment instead
   * of replacing it.
   */
  String BaseURL = "https://api.dining-app.example/index.php/api/";
  String Register = "user/register";
  String Login = "user/Login";
  String Device_Register = "user/device_register";
  String forgot_password = "user/forget_password";
  String CheckForUserName = "user/check_username";
  String Table_Detail = "user/save_table_details";
  String User_Location = "user/user_location";
  String Get_Invitation = "invitation/get_invitation";
  String user_objective_n_interest = "user/user_objective_n_interest";
  String restaurent_list = "invitation/get_restaurants_list";
  String Search_Invitation = "invitation/search_invitation";
  String Invitation_Request = "invitation/invitation_request";
  String receive_message = "invitation/get_messages";
  String send_message="invitation/user_message";
  String Invitation_Request_action = "invitation/invitation_request_action";
  String meetingReqAction = "invitation/meetingplace_request_action";
  String User_Profile = "user/get_user_profile";
  String FileUpload="BankDetail/FileUpload";
  String logout = "user/logout";
  String UploadCashReceipt="fileupload/cashreceiptupload";
  String updateRestDetail = "invitation/update_invitation_meetingplace";
  String google_place_detail = "invitation/get_google_place";
  String history = "invitation/get_invitation_history";
  String Get_Form_Detail = "user/getFormsDetails";
  String changePass = "user/change_password";
  String force_update = "force_update/get_appication_data";
  String deleteAccount = "user/delete_user_account";
  String update_profile = "user/update_profile";
  /**
   * The userv2 prefix puts this path and getUpcomingTableList under a path segment separate from
   * the user paths.
   */
  String QuickRegister = "userv2/quick_register";
  String getUpcomingTableList = "userv2/get_user_upcoming_table_details";
  String getNotificationSetting = "user/get_user_settings";
  String setNotificationSetting = "user/user_settings";
  String review_meeting = "invitation/review_meeting";
}
