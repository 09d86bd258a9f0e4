package base;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.PremiumActivity;
import com.belromex.intrace.ui.RateActivity;

import geo.EventLogger;

/**
 * Dialog button by kind. 1: retry the failed purchase of the product in value on the paywall.
 * 2: the written feedback in value (an EditText) after a low rating; non-empty feedback is thanked,
 * and the rate screen moves on either way.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final Object activity;
    public final Object value;
    public final int kind;

    public DialogButtonListener(Object activity, Object value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                PremiumActivity.purchasePremium((PremiumActivity) activity, (String) value);
                break;
            case 2: {
                RateActivity rateActivity = (RateActivity) activity;
                CharSequence text = ((EditText) value).getText();
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.toString().trim())) {
                    EventLogger.showToast(rateActivity.getString(R.string.app_thanks));
                }
                rateActivity.proceedNext();
                break;
            }
            default:
                break;
        }
    }
}
