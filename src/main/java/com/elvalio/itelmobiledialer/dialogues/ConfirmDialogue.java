package com.elvalio.itelmobiledialer.dialogues;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.phonebook.NumberListAdapter;
import com.elvalio.itelmobiledialer.util.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.lanreria.audioplayers.player.i;

/**
 * A confirmation screen named by the "Action" extra; with a "Numbers" list the user ticks one and
 * Yes returns it as "NumberPicked". The result carries the action as "Return Action".
 */
public class ConfirmDialogue extends BaseActivity {
    public final HashMap<String, String> params = new HashMap<>();
    public final Intent resultIntent = new Intent();
    public final ArrayList<Boolean> checkedStates = new ArrayList<>();
    private ArrayList<String> numbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) params.put(key, (String) value);
            }
        }
        getOnBackPressedDispatcher().a(new i(this, 12), this);
        setContentView(R.layout.confirm_dialogue);
        ((TextView) findViewById(R.id.dialogue_message)).setText(params.get("Message"));
        numbers = getIntent().getStringArrayListExtra("Numbers");
        if (numbers != null) {
            ((ListView) findViewById(R.id.numbers_list)).setAdapter(
                    new NumberListAdapter(this, this, new ArrayList<Object>(numbers)));
        }
    }

    public void onYes(View view) {
        resultIntent.putExtra("Return Action", params.get("Action"));
        for (int n = 0; n < checkedStates.size(); n++) {
            if (checkedStates.get(n)) {
                resultIntent.putExtra("NumberPicked", numbers.get(n));
                break;
            }
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void onNo(View view) {
        finish();
    }
}
