/*
 * Holds a lookup table that turns each DialogActivity.DialogType constant into a small case
 * number, so a switch can branch on an int. The table is indexed by each constant's ordinal and is
 * filled once in the static block: CALL_LIMIT_EXCEED gives 1, SIP_REGISTRATION_ERROR_MSG 2,
 * MESSAGE_FROM_FCM 3, SIM_NOT_PRESENT 4 and COUNTRY_NOT_ALLOWED 5.
 */
package com.elvalio.itelmobiledialer.dialogues;

// Maps DialogActivity.DialogType constants to switch case numbers.
public abstract class DialogTypeSwitchMap {
    /**
     * Sized to the enum's constant count; any constant not assigned below keeps 0, which matches
     * no case.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$dialogues$DialogActivity$DialogType = new int[DialogActivity.DialogType.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one absent constant
        // leaves only that entry at 0 while the rest are still filled.
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$dialogues$DialogActivity$DialogType[DialogActivity.DialogType.CALL_LIMIT_EXCEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$dialogues$DialogActivity$DialogType[DialogActivity.DialogType.SIP_REGISTRATION_ERROR_MSG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$dialogues$DialogActivity$DialogType[DialogActivity.DialogType.MESSAGE_FROM_FCM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$dialogues$DialogActivity$DialogType[DialogActivity.DialogType.SIM_NOT_PRESENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$dialogues$DialogActivity$DialogType[DialogActivity.DialogType.COUNTRY_NOT_ALLOWED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
