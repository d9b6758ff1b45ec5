/*
 * Sends a phone number, its configuration and the channel that verified it to the verification
 * server as one JSON POST, then reports the outcome through a callback. postConfig builds the
 * endpoint from InfoSupplier.serverUrl() and turns the MobileConfig into a nested JSON object. It
 * writes the body as UTF-8 bytes and then reads the status code. All network work blocks the
 * calling thread, and the callback runs on that same thread.
 */
package com.elvalio.numberverification.config;

import android.util.Log;

import com.google.gson.Gson;
import com.elvalio.numberverification.constants.InfoSupplier;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class MobileConfigController {

    /**
     * Logcat tag for the request body, the response body and failure status codes.
     */
    private static final String TAG = "CONFIG_SEND";

    /**
     * Receives the outcome of postConfig on the thread that called postConfig.
     */
    public interface MobileConfigCallback {
        void onResult(boolean success);
    }

    // Posts the number, the config and the channel that verified the number as JSON; only an
    // HTTP 200 response counts as success.
    public static void postConfig(MobileConfig mobileConfig, String number, String verifiedBy, MobileConfigController.MobileConfigCallback callback) {
        try {
            ArrayList<String> channels = InfoSupplier.channels;
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(InfoSupplier.serverUrl() + "/test/v1/dialer/config").openConnection();
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setRequestProperty("Content-Type", "application/json");
            httpsURLConnection.setRequestProperty("REVE-API-KEY", null);
            httpsURLConnection.setDoOutput(true);
            JSONObject mainObject = new JSONObject();

            mainObject.put("number", number);
            // The Gson output is parsed back into a JSONObject so that "config" nests as an
            // object; putting the Gson string in directly would send it as an escaped string
            // value.
            mainObject.put("config", new JSONObject(new Gson().toJson(mobileConfig)));
            mainObject.put("verifiedby", verifiedBy);

            Log.d(TAG, mainObject.toString());
            OutputStream os = httpsURLConnection.getOutputStream();
            byte[] input = mainObject.toString().getBytes("utf-8");
            os.write(input, 0, input.length);

            // Asking for the response code completes the request, so the whole body must be
            // written before this line.
            if (httpsURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpsURLConnection.getInputStream();
                try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
                    StringBuilder br_sb = new StringBuilder();
                    String readLine;
                    // Lines are trimmed and joined with no separator, so a response "a \n b" logs
                    // as "ab"; the body is only logged and is not returned.
                    while ((readLine = br.readLine()) != null) {
                        br_sb.append(readLine.trim());
                    }

                    Log.d(TAG, br_sb.toString());
                }
                callback.onResult(true);
            } else {
                Log.d(TAG, "Unsuccessfull response || responseCode " + httpsURLConnection.getResponseCode());
                callback.onResult(false);
            }
        } catch (Exception e) {
            callback.onResult(false);
            e.printStackTrace();
        }
    }

}
