package com.elvalio.numberverification.appverification.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elvalio.numberverification.constants.InfoSupplier;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class WhatsAppController {

    /**
     * Blocking network call, so it must run off the main thread. The callback runs on the calling
     * thread, and every exception reports false.
     */
    public static void verifyViaWhatsApp(String number,
                                          String otp,
                                          WhatsAppCallback callback) {

        Log.d("WHATSAPP", "VERIFYING OTP for number: " + number);



        try {
            SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();

            URL url = new URL(InfoSupplier.serverUrl() + "/test/v1/whatsapp/verify");
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // Create connection
            connection.setRequestMethod("POST");
            connection.setSSLSocketFactory(sslSocketFactory);

            connection.setRequestProperty(
                    "Content-Type",
                    "application/json"
            );

            connection.setDoOutput(true);


            connection.setRequestProperty(
                    InfoSupplier.apiKeyHeader,
                    null
            );

            /**
             * Put input number and otp in json to send via stream
             * */

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("number", number);
            jsonObject.put("otp", otp);

            /**
             * Write body using OutputStream
             * */

            try {
                // A failed body write is only logged. The request still proceeds, and the response
                // code decides the result.
                OutputStream os = connection.getOutputStream();
                byte[] input = jsonObject.toString().getBytes("utf-8");
                os.write(input, 0, input.length);
            }catch (Exception e){
                Log.d("WHATSAPP", e.getStackTrace().toString());
            }


             /*
             * Get response from server
             * */

            int responseCode = connection.getResponseCode();


            // Only HTTP 200 reads the body; any other code reports false.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(
                                connection.getInputStream()))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are trimmed and joined with no separator, which still leaves valid
                        // JSON.
                        response.append(responseLine.trim());
                    }

                    Log.d("WHATSAPP", response.toString());
                    String resultJson = response.toString();
                    JsonObject jobj = new Gson().fromJson(resultJson, JsonObject.class);
                    // This holds the JSON text of the element. Boolean true gives "true" and
                    // matches, but the string "true" gives "\"true\"" and fails. A missing
                    // "status" throws and reports false.
                    String status = jobj.get("status").toString();
                    Log.d("WHATSAPP", status);
                    if (status.equals("true")) {
                        callback.onResult(true);
                    }else {
                        callback.onResult(false);
                    }
                }
            } else {
                Log.d("WHATSAPP", "Unsuccessfull response || responseCode " + connection.getResponseCode());
                callback.onResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(false);

        }

    }

    /**
     * Receives the verification outcome; false covers both rejection and any error.
     */
    public interface WhatsAppCallback {
        void onResult(boolean result);
    }

}
