package handlers;

import android.view.View;

import com.elvalio.itelmobiledialer.sms.NewSMSActivity;

/** kind 0: the remove button of recipient row index on the SMS compose screen. */
public final class ClickHandler implements View.OnClickListener {
    private final Object target;
    private final int index;
    private final int kind;

    public ClickHandler(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) throw new IllegalStateException("ClickHandler kind " + kind);
        ((NewSMSActivity) target).removeRecipient(index);
    }
}
