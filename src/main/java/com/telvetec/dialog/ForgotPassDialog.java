/*
 * The constructor builds the view and wires both buttons. Submit checks the trimmed email locally
 * and only then calls hitForgotPasswordApi, which checks connectivity, shows the shared progress
 * dialog and enqueues the request. Both Retrofit callbacks stop the progress dialog before doing
 * anything else. On the submit path the form stays open after validation errors, failures the
 * server reports and network failures, and closes only when the server answers status 1.
 */
package com.telvetec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvetec.ApiManager.ApiClient;
import com.telvetec.ApiManager.ApiInterface;
import com.telvetec.R;
import com.telvetec.application.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the account email and posts it to user/forget_password; the server's message is shown
 * as a success (status 1) or an error popup.
 */
public class ForgotPassDialog extends Dialog {

    /**
     * Used for strings and popups after the request returns; the popups are attached to this
     * context rather than to the dialog, so they can still show after it is dismissed.
     */
    private Context context;
    private EditText emailEt;

    public ForgotPassDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forgot_pass);
        emailEt = findViewById(R.id.forgotEmailEt);
        findViewById(R.id.forgotCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.forgotSubmitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailEt.getText().toString().trim();
                // Empty input and malformed input get different error messages on the field, and
                // neither reaches the network.
                if (email.length() == 0) {
                    emailEt.setError(context.getString(R.string.email_error));
                } else if (!AppController.isEmailValid(email)) {
                    emailEt.setError(context.getString(R.string.email_valid_error));
                } else {
                    hitForgotPasswordApi(email);
                }
            }
        });
    }

    private void hitForgotPasswordApi(String email) {
        // When offline, no request is sent and no progress dialog is shown.
        if (!AppController.cd.isConnectingToInternet()) {
            AppController.popErrorMsg(context.getString(R.string.network_error), context);
            return;
        }
        AppController.DialogStart(context);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.forgotPassword(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();
                // A null body, which Retrofit gives for non-2xx responses, shows the generic
                // server error.
                if (response.body() == null) {
                    AppController.popErrorMsg(context.getString(R.string.server_error), context);
                    return;
                }
                try {
                    // The Gson tree is re-read as org.json to use getInt and getString. A missing
                    // status or message key throws JSONException, which is only printed, so the
                    // form stays open and no popup appears.
                    JSONObject object = new JSONObject(response.body().toString());
                    AppController.PrintLogError("Forgot password", object.toString());
                    if (object.getInt("status") == 1) {
                        // The form is dismissed first, then the server's message shows over the
                        // calling screen.
                        dismiss();
                        AppController.popSuccessMsg(object.getString("message"), context);
                    } else {
                        AppController.popErrorMsg(object.getString("message"), context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure only stops the progress dialog; the user gets no
                // message and the form stays open.
                AppController.DialogStop();
                t.printStackTrace();
            }
        });
    }
}
