/*
 * Keeps the fragment's selectedIds set in step with one call-log row's checkbox. Unchecking a row
 * removes its id and clears the select-all box. Checking a row adds its id once.
 */
package app.calllog.listeners

import android.widget.CompoundButton
import com.elvalio.itelmobiledialer.calllog.CallLogFragment

class ItemCheckListener(
    @JvmField val item: CallLogFragment.CallLogItem,
    @JvmField val fragment: CallLogFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val id = item.id
        val selectedIds = fragment.selectedIds
        // Any unchecked row means not every row is selected, so select-all is cleared. Both
        // returns only skip the add branch below.
        if (selectedIds.contains(id) && !isChecked) {
            selectedIds.remove(id)
            if (fragment.selectAllCheckbox.isChecked) {
                fragment.selectAllCheckbox.isChecked = false
                return
            }
            return
        }
        // The contains test stops an id being added twice when the event fires for a row that is
        // already selected.
        if (!selectedIds.contains(id) && isChecked) {
            selectedIds.add(id)
        }
    }
}
