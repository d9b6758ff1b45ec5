/*
 * AsyncTask that runs one recharge request and reports the outcome to the user. The constructor
 * builds a progress dialog on the controller's activity. onPreExecute shows that dialog,
 * doInBackground does the request work off the main thread, and onPostExecute dismisses the dialog
 * and maps the integer result to a dialog or a toast. For type 2, sendRechargeRequest posts a form
 * built from the execute arguments; any other type calls RechargeController.requestRecharge.
 */
package app.recharge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elvalio.http.message.BasicNameValuePair;
import com.elvalio.itelmobiledialer.util.BaseActivity;

import app.barcode.ActionDialogListener;
import app.billing.RechargeController;
import app.dispatch4.RequestExecutor;
import app.entity.UrlEncodedFormEntity;
import logging.AppLog;
import logging.Logger;
import app.request.EntityRequest;
import app.request.PostRequest;
import java.util.ArrayList;

public final class RechargeTask extends AsyncTask {
	public final ProgressDialog progressDialog;
	public final String userId;
	/**
	 * Chooses the request path in doInBackground, where 2 means online payment, and the message
	 * wording in onPostExecute for the values 1, 3 and 4.
	 */
	public final int rechargeType;
	public final String number;
	public final String pin;
	public final RechargeController host;
	/**
	 * Holds the alert most recently created by showDialog.
	 */
	public AlertDialog dialog;

	/**
	 * host.activity must be a BaseActivity, because it is cast here, in showDialog and in
	 * onPostExecute; the ProgressDialog is created here, so construct the task on the main thread.
	 */
	public RechargeTask(RechargeController host, String userId,
	                    String number,
			String pin, int rechargeType) {
		this.host = host;
		Logger logger = AppLog.logger;
		Object[] objArr = {};
		logger.debug("RechargeAyncTask constructor", objArr);
        BaseActivity context = (BaseActivity) host.activity;
		this.userId = userId;
		this.number = number;
		this.pin = pin;
		this.rechargeType = rechargeType;
		this.progressDialog = new ProgressDialog(context);
		// The dialog is indeterminate because this task reports no progress values.
		progressDialog.setIndeterminate(true);
		progressDialog.setTitle("Processing");
	}

	/**
	 * Builds an alert that cannot be cancelled, so only its Ok button closes it; that button's
	 * listener is an ActionDialogListener given this task and 2.
	 */
	public final void showDialog(String title, String message) {
		RechargeController c = this.host;
		BaseActivity context = (BaseActivity) c.activity;

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title).setMessage(message)
				.setCancelable(false).
				setPositiveButton("Ok", new ActionDialogListener(this, 2));
		dialog = builder.create();
		dialog.show();
	}

	@Override
	public final Object doInBackground(Object[] params) {
		String[] args = (String[]) params;
		RechargeController c = this.host;
		// Nothing in this method reassigns it, so -1 reaches onPostExecute, which then shows the
		// failure text for the recharge type.
		Integer responseCode = -1;
		try {
			String userId = this.userId;
			// A null userId, number or pin skips all request work, and the task still returns the
			// code.
			if (userId != null) {
				String number = this.number;
				if (number != null && pin != null) {
					// type 2 is an online payment
					if (rechargeType == 2) {
						Logger logger = AppLog.logger;
						Object[] objArr = {};
						logger.debug("calling rechargeRequestForOnlinePayments....", objArr);
						String amount = args[0];
						String transactionRef = args[1];
						String currency = args[2];
						String paymentType = args[3];

						sendRechargeRequest(number, amount, currency, paymentType, transactionRef);
						logger.info("Response code : " + responseCode + " Description : " + null);
					} else {
						// This path passes only userId and number; the pin check above still gates
						// it.
						RechargeController.requestRecharge(c, userId, number);
					}
				}
			}
		} catch (Exception e) {
			// Any exception is printed, not rethrown, so onPostExecute still runs with the code.
			e.printStackTrace();
		}
		return responseCode;

	}

	@Override
	public final void onPostExecute(Object responseCode) {
		BaseActivity activity = (BaseActivity) this.host.activity;
		Dialog pd = progressDialog;
		if (pd.isShowing()) {
			pd.dismiss();
		}
		// For example, code 120 with rechargeType 4 shows "Balance transfer Failed, Payment
		// Failure", while 118 with a type other than 1, 3 or 4 shows nothing.
		switch ((Integer) responseCode) {
		case 0:
			showDialog("Success", "Recharge Successful");
			return;
		case 101:
			showDialog("Error", "Recharge Failed, Internal server error");
			return;
		case 103:
			showDialog("Error", "Recharge Failed, Invalid User");
			return;
		case 105:
			showDialog("Error", "Recharge Failed, Insufficient Parameter");
			return;
		case 108:
			showDialog("Error", "Recharge Failed, Invalid password");
			return;
		case 109:
			showDialog("Error", "Recharge Failed, Invalid User");
			return;
		case 110:
			// no message for this code
			return;
		case 114:
			showDialog("Error", "Recharge Failed, Invalid parameter");
			return;
		case 118:
			if (rechargeType == 1) {
				showDialog("Success", "Recharge Successful");
			} else if (rechargeType == 4) {
				showDialog("Success", "Balance transfer Successful");
			} else if (rechargeType == 3) {
				showDialog("Success", "Recharge by pin Successful");
			}
			return;
		case 119:
			showDialog("Error", "Recharge Failed, Invalid Information");
			return;
		case 120:
			if (rechargeType == 1) {
				showDialog("Error", "Recharge Failed, Payment Failure");
			} else if (rechargeType == 4) {
				showDialog("Error", "Balance transfer Failed, Payment Failure");
			} else if (rechargeType == 3) {
				showDialog("Error", "Recharge by pin failed");
			} else {
				showDialog("Error", "Recharge Failed, Payment Failure");
			}
			return;
		case 121:
			// A duration of 0 equals Toast.LENGTH_SHORT.
			Toast.makeText(activity, "Number of Recharge count not within valid range", 0)
					.show();
			return;
		case 122:
			Toast.makeText(activity, "Recharge History found", 0).show();
			return;
		case 123:
			showDialog("Error", "Recharge Failed, Amount Mismatch");
			return;
		case 124:
			showDialog("Error", "Recharge Failed, Currency Mismatch");
			return;
		case 125:
			showDialog("Error", "Recharge Failed, Duplicate Request");
			return;
		case 130:
			showDialog("Error", "Recharge Failed, Incomplete Payment");
			return;
		case 131:
			showDialog("Error", "Recharge Failed, Transaction was cancelled");
			return;
		case 132:
			showDialog("Error", "Recharge Failed, Payment refused by aquirer");
			return;
		case 133:
			showDialog("Error", "Recharge Failed, Uncertain Payment");
			return;
		// Code -1 and every code not listed above share the same type-dependent failure text.
		case -1:
			if (rechargeType == 1) {
				showDialog("Error", "Recharge Failed");
			} else if (rechargeType == 4) {
				showDialog("Error", "Balance transfer Failed");
			} else {
				showDialog("Error", "Recharge Failed");
			}
			return;
		default:
			if (rechargeType == 1) {
				showDialog("Error", "Recharge Failed");
			} else if (rechargeType == 4) {
				showDialog("Error", "Balance transfer Failed");
			} else {
				showDialog("Error", "Recharge Failed");
			}
		}
	}

	@Override
	public final void onPreExecute() {
		Logger logger = AppLog.logger;
		Object[] objArr = {};
		logger.debug(">>>>>>>>>>>>>>>>onPreExecute..............", objArr);
		ProgressDialog d = progressDialog;
		d.setMessage("One Moment...");
		d.show();
	}

	/**
	 * Sends a URL-encoded POST with five fields: CustomerID, paymentType, Transaction_Ref, Amount
	 * and Currency. doInBackground passes the phone number as customerId. PostRequest is built
	 * with the userId field. Exceptions are logged, not rethrown, so the caller carries on.
	 */
	public final void sendRechargeRequest(String customerId, String amount, String currency, String paymentType, String transactionRef) {
		Logger logger = AppLog.logger;
		Object[] objArr = {};
		logger.info("*******Inside rechargeRequestForPaypal*******", objArr);
		try {
			RequestExecutor c = new RequestExecutor(null);
			EntityRequest req = new PostRequest(userId);

			int PARAMETERS_SIZE = 1;
			// The list starts with room for one entry and grows as the five pairs are added.
			ArrayList params = new ArrayList(PARAMETERS_SIZE);

			final String CUSTOMER_ID = "CustomerID";
			params.add(new BasicNameValuePair(CUSTOMER_ID, customerId));

			final String PAYMENT_TYPE = "paymentType";
			params.add(new BasicNameValuePair(PAYMENT_TYPE, paymentType));

			final String TRANSACTION_REFERENCE = "Transaction_Ref";
			params.add(new BasicNameValuePair(TRANSACTION_REFERENCE, transactionRef));

			final String AMOUNT = "Amount";
			params.add(new BasicNameValuePair(AMOUNT, amount));

			final String CURRENCY = "Currency";
			params.add(new BasicNameValuePair(CURRENCY, currency));

			req.entity = new UrlEncodedFormEntity(params, null);
			c.execute(req);
			throw null;
		} catch (Exception e) {
			Logger logger2 = AppLog.logger;
			// The exception fills the %s slot in the error message.
			Object[] objArr2 = {e};
			logger2.error("Exeption during rechargeRequestForOnlinePayments - %s", objArr2);
		}
	}
}
