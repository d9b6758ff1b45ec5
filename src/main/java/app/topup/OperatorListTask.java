/*
 * Background request for the operator list of one country, started from a selection listener with
 * the picked position. onPreExecute swaps in a fresh cancelable wait dialog; doInBackground then
 * connects the top-up client if needed and writes packet 267 carrying the user id, a digest of
 * nonce, user id and password, and the country's id. If the client is still not connected, it
 * dismisses the dialog and posts a runnable to the activity's handler instead. The nonce and
 * country ids come from countryListResult, so the country list reply must already be stored.
 */
package app.topup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.dispatch.TopupSocketClient;
import logging.AppLog;
import app.packet.PacketCodec;

import com.google.crypto.tink.internal.o0;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;

import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

public final class OperatorListTask extends AsyncTask {

   public final OperatorSelectionListener owner;
   public final int position;

   public OperatorListTask(OperatorSelectionListener owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      MobileTopUpActivity activity = this.owner.activity;
      if(!activity.client.isConnected2()) {
         activity.client.connect();
      }
      if(activity.client.isConnected2()) {
         Socket socket = (Socket)activity.client.socket;
         String nonce = (String)((o0)activity.client.countryListResult).a_5;
         StringBuilder digestInput = new StringBuilder();
         digestInput.append(nonce);
         digestInput.append(TopupSocketClient.userId);
         digestInput.append(TopupSocketClient.password);
         // The id sent is the index field of the pair at position, not position itself: position 2
         // sends the third pair's index.
         int countryId = ((LabelIndexPair)((ArrayList)((o0)activity.client.countryListResult).b).get(position)).index;
         String userId = TopupSocketClient.userId;
         Object[] logArgs = new Object[0];
         AppLog.logger.debug("sendTopupOperatorListRequest ", logArgs);
         PacketCodec packet = new PacketCodec(267);
         packet.begin();
         packet.putString(769, userId);
         packet.putString(770, PacketCodec.digest(digestInput.toString()));
         packet.putInt(799, countryId);

         try {
            OutputStream output = socket.getOutputStream();
            byte[] encoded = PacketCodec.encode(packet.data);
            output.write(encoded);
         } catch (Exception e) {
            e.printStackTrace();
            Object[] errorArgs = new Object[0];
            AppLog.logger.error("while writing socket closed!!", errorArgs);
         }
         return null;
      }

      TopupSocketClient.progressDialog.dismiss();
      activity.handler.post(new androidx.appcompat.app.o0(this, 20));
      return null;
   }

   @Override
   public final void onPreExecute() {
      // progressDialog is a shared static, so it must already be non-null here; the old dialog is
      // dismissed before the reference is replaced.
      TopupSocketClient.progressDialog.dismiss();
      Context context = owner.activity;
      Context labelContext = owner.activity;
      TopupSocketClient.progressDialog = ProgressDialog.show(context, "", labelContext.getString(R.string.please_wait));
      TopupSocketClient.progressDialog.setCancelable(true);
   }
}
