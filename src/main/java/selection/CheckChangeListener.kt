package selection

import android.widget.CompoundButton
import com.elvalio.itelmobiledialer.dialogues.ConfirmDialogue
import com.elvalio.itelmobiledialer.phonebook.NumberListAdapter

/** Keeps the multi-number pick's checked state of one position. */
class CheckChangeListener(private val adapter: NumberListAdapter, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        (adapter.context as ConfirmDialogue).checkedStates[position] = isChecked
    }
}
