/*
 * Collects a money transfer's country, transaction type, account type, phone numbers and amount.
 * Three spinners show list fields that onCreateView creates and wraps in adapters.
 * onCountrySelected starts MoneyTransferTask2 type 1, which sends a service-type request for the
 * chosen country. loadTransactionTypes and loadAccountTypes then fill the spinners from
 * MoneyTransferActivity.transferClient.transferInfo. MoneyTransferTask2 stores the spinner
 * positions on the activity before a transfer request, and on return from the confirm fragment
 * restoringState makes the load methods reselect them; on return from the report fragment the form
 * is cleared instead.
 */
package moneytransfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.signup.DismissClickListener;
import app.dispatch.DispatchReceiver;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.util.ContactLookup;
import app.transfer.TransferInfo;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;

import java.util.ArrayList;

public class MoneyTransferInputFragment extends Fragment
{
	/**
	 * MoneyTransferTask2 type 0 writes this on its background thread once the initial request is
	 * under way, and onPreExecute reads it on the UI thread, hence volatile. While it is true, a
	 * transfer request keeps the progress dialog already showing instead of opening another.
	 */
	public static volatile boolean transferInProgress;
	public final DispatchReceiver statusReceiver = new DispatchReceiver(this, 14);

	public ArrayList countryNames;
	public ArrayList transactionTypeNames;
	public ArrayList accountTypes;
	public boolean isActive;
	public ArrayAdapter countryAdapter;
	public ArrayAdapter transactionTypeAdapter;
	public ArrayAdapter accountTypeAdapter;
	public EditText transactionNumberField;
	public EditText amountField;
	public EditText notificationNumberField;
	public ArrayList serviceList;
	public int lastSelection;
	public int lastIndex;
	/**
	 * Id of the chosen CountryItem; 0 is the starting value, and MoneyTransferTask2 type 1 sends
	 * nothing unless it is above 0.
	 */
	public int selectedCountryId = 0;
	public String accountNumber = "";
	public String secondaryValue = "";
	public String pin = "";
	/**
	 * Set in onCreate when the previous fragment was the confirm fragment; it makes each load
	 * method select the spinner position saved on the activity instead of the first entry.
	 */
	public boolean restoringState = false;
	public ArrayList serviceTypeNames;
	public ArrayList serviceTypeAccounts;
	public Spinner countrySpinner;
	public Spinner transactionTypeSpinner;
	public Spinner accountTypeSpinner;
	public Handler handler;
	public String currentReturnFragmentTag;
	public LinearLayout accountNumberHolder;
	public TextView amountLabel;
	public boolean loading = false;

	/**
	 * Maps spinner position i to the CountryItem at the same index of the activity's fragmentList,
	 * the same list loadCountries builds the names from, so positions line up; then starts a type
	 * 1 task for that id.
	 */
	public static void onCountrySelected(MoneyTransferInputFragment fragment, int i){
		fragment.selectedCountryId = ((CountryItem) ((MoneyTransferActivity) fragment.getActivity()).fragmentList.get(i)).id;

		new MoneyTransferTask2(fragment,1).execute();
	}
	public static void showAlert(MoneyTransferInputFragment fragment, String message) {
		new AlertDialog.Builder(fragment.getActivity()).setMessage(message).
				setPositiveButton(android.R.string.yes, new DismissClickListener(fragment)).show();
	}

	/**
	 * The index of selectedType in serviceTypeNames picks the account sublist at the same index of
	 * serviceTypeAccounts; e.g. names [A, B] with B selected read serviceTypeAccounts.get(1).
	 */
	public final void loadAccountTypes(String selectedType) {
		accountTypes.clear();
		serviceList.clear();

		TransferInfo serviceData = (TransferInfo) MoneyTransferActivity.transferClient.transferInfo;
		serviceTypeNames = serviceData.serviceTypeNames;
		serviceTypeAccounts = (ArrayList) serviceData.serviceTypeAccounts;

		int dataIndex = -1;
		for (int i=0; i<serviceTypeNames.size(); i++) {
			if (((String) serviceTypeNames.get(i)).equals(selectedType)) {
				dataIndex = i;
				break;
			}
		}

		if (dataIndex == -1) {
			Toast.makeText(getActivity(), R.string.no_service_type_found, Toast.LENGTH_SHORT).show();
			return;
		}

		if (serviceTypeAccounts != null && serviceTypeAccounts.size() > 0) {
			ArrayList subArray = (ArrayList) serviceTypeAccounts.get(dataIndex);
			if (subArray.size() > 0) {
				for (int j = 0; j < subArray.size(); j++) {
					accountTypes.add((String) subArray.get(j));
					serviceList.add(subArray.get(j));
				}
			}
		}
		accountTypeAdapter.notifyDataSetChanged();

		// When restoring, the reportOffset saved by MoneyTransferTask2 is used, otherwise the
		// first account.
		int accountOffset = 0;
		if (restoringState) {
			accountOffset = ((MoneyTransferActivity) getActivity()).reportOffset;
		}
		accountTypeSpinner.setSelection(accountOffset);
	}

	/**
	 * Rebuilds the country names in place because countryAdapter wraps this exact list; assigning
	 * a new list would leave the spinner showing the old one. When restoring, the saved
	 * reportCount overrides defaultPosition.
	 */
	public final void loadCountries(int defaultPosition) {
		countryNames.clear();
		for (int i = 0; i < ((MoneyTransferActivity) getActivity()).fragmentList.size(); i++) {
			countryNames.add(((CountryItem) ((MoneyTransferActivity) getActivity()).fragmentList.get(i)).name);
		}

		countryAdapter.notifyDataSetChanged();

		int countryIndex = defaultPosition;
		if (restoringState) {
			countryIndex = ((MoneyTransferActivity) getActivity()).reportCount;
		}
		countrySpinner.setSelection(countryIndex);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes read the picked contact's number and keep only its digits, e.g. "(12)
		// 345-67" becomes "1234567". The first fills the transaction number, the second the
		// notification number, and a null number leaves the field unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 12321) {
				String path = ContactLookup.getPhoneNumber(getActivity().getApplicationContext(), data.getData());
				if (path != null) {
					path = path.replaceAll("\\D", "");
					transactionNumberField.setText(path);
				}
			}
			else if (requestCode == 12323) {
				String path = ContactLookup.getPhoneNumber(getActivity().getApplicationContext(), data.getData());
				if (path != null) {
					path = path.replaceAll("\\D", "");
					notificationNumberField.setText(path);
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isActive = true;
		currentReturnFragmentTag = ((MoneyTransferActivity) getActivity()).previousFragmentName;
		restoringState = "MoneyTransferConfirmFragment".equals(currentReturnFragmentTag);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View view = layoutInflater.inflate(R.layout.money_transfer_input_layout, viewGroup, false);
		// Each adapter below keeps a reference to its list, so the load methods must clear and add
		// to countryNames, transactionTypeNames and accountTypes rather than reassign them.
		countryNames = new ArrayList();
		transactionTypeNames = new ArrayList();
		accountTypes = new ArrayList();
		serviceList = new ArrayList();
		serviceTypeNames = new ArrayList();
		serviceTypeAccounts = new ArrayList();
		ScrollView inputHolder = view.findViewById(R.id.input_holder);
		accountNumberHolder = view.findViewById(R.id.account_number_holder);
		LinearLayout notificationNumberHolder = view.findViewById(R.id.notification_number_holder);
		ImageButton contactPickerButton = view.findViewById(R.id.contact_picker);
		contactPickerButton.setOnClickListener(new PermissionRequestListener(this));
		ImageButton notificationContactButton = view.findViewById(R.id.notification_contact_picker);
		notificationContactButton.setOnClickListener(new PermissionRequestAltListener(this));
		amountLabel = view.findViewById(R.id.amount_label);
		transactionNumberField = view.findViewById(R.id.transaction_number);
		amountField = view.findViewById(R.id.amount);
		notificationNumberField = view.findViewById(R.id.notification_number);
		countrySpinner = view.findViewById(R.id.country_name);
		countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
		countryAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, countryNames);
		countrySpinner.setAdapter(countryAdapter);
		transactionTypeSpinner = view.findViewById(R.id.transaction_type);
		transactionTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, transactionTypeNames);
		transactionTypeSpinner.setAdapter(transactionTypeAdapter);
		accountTypeSpinner = view.findViewById(R.id.account_type);
		accountTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, accountTypes);
		accountTypeSpinner.setAdapter(accountTypeAdapter);
		transactionTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
		Button confirmButton = view.findViewById(R.id.submit_button);
		confirmButton.setOnClickListener(new SubmitClickListener(this));
		return view;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, and that case is ignored here.
			requireActivity().unregisterReceiver(statusReceiver);
		} catch (IllegalArgumentException ignored) {
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Cleared so the next onResume only sets the flag again rather than reloading the form,
		// which keeps what the user entered.
		isActive = false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		handler = new Handler();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("bank_list_action");
		intentFilter.addAction("counrty_list_action");
		intentFilter.addAction("login_success_action");
		intentFilter.addAction("retry_amount_request_action");
		ReceiverCompat.registerReceiver(requireActivity(), statusReceiver, intentFilter);
		// Only the first resume after onCreate sees true here, because every onPause clears it
		// before the next resume.
		if (isActive) {
			int firstCountryPosition = 0;

			loadCountries(firstCountryPosition);

			// Back from the report fragment, the form is reset for a new transfer. Back from the
			// confirm fragment, the types are reloaded so the saved positions can be selected
			// again.
			if (currentReturnFragmentTag.equals("MoneyTransferReportFragment")) {
				selectedCountryId = 0;
				accountNumber = "";
				secondaryValue = "";
				pin = "";
				transactionNumberField.setText("");
				amountField.setText("");
				notificationNumberField.setText("");
			} else if (currentReturnFragmentTag.equals("MoneyTransferConfirmFragment")) {
				loadTransactionTypes();
			}
		} else {
			isActive =  true;
		}
	}

	/**
	 * Refills the transaction-type names from the shared transferInfo and empties the account
	 * lists, then selects a type and loads that type's accounts through loadAccountTypes.
	 */
	public final void loadTransactionTypes() {
		transactionTypeNames.clear();
		accountTypes.clear();
		serviceList.clear();

		serviceTypeNames = (ArrayList) ((TransferInfo) MoneyTransferActivity.transferClient.transferInfo).serviceTypeNames;

		int i = 0;
		if(serviceTypeNames!=null && serviceTypeNames.size()>0){
			for(;i<serviceTypeNames.size();i++) {
				transactionTypeNames.add((String)  serviceTypeNames.get(i));
			}
		}

		transactionTypeAdapter.notifyDataSetChanged();
		accountTypeAdapter.notifyDataSetChanged();

		// Position 0, or the reportPage saved on the activity when restoring; serviceTypeNames
		// must hold an entry at that position for the lookup at the end.
		int typePosition = 0;
		if (restoringState) {
			typePosition = ((MoneyTransferActivity) getActivity()).reportPage;
		}

		transactionTypeSpinner.setSelection(typePosition);
		loadAccountTypes((String) serviceTypeNames.get(typePosition));
	}
}
