/*
 * Handles a plan choice in a radio group. Checking the home or enterprise option shows the price
 * button, starts a purchase for that plan's name, and dismisses the dialog. Any other checked id
 * does nothing, including -1 when the group is cleared.
 */
package app.events;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.k_2;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.PremiumActivity;

public final class PlanSelectionListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final PremiumActivity activity;
    public final Button button;
    public final String homeValue;
    public final k_2 dialog;
    public final String enterpriseValue;

    /**
     * The two plan names are stored as given and passed unchanged to purchasePremium.
     */
    public PlanSelectionListener(PremiumActivity activity, Button premiumPriceButton, String homePlanName, k_2 dialog, String enterprisePlanName) {
        this.activity = activity;
        this.button = premiumPriceButton;
        this.homeValue = homePlanName;
        this.dialog = dialog;
        this.enterpriseValue = enterprisePlanName;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Both branches run the same three steps in the same order; only the plan name differs.
        if (checkedId == R.id.premium_radio_home) {
            this.button.setVisibility(View.VISIBLE);
            PremiumActivity.purchasePremium(this.activity, this.homeValue);
            this.dialog.dismiss();
        } else if (checkedId == R.id.premium_radio_enterprise) {
            this.button.setVisibility(View.VISIBLE);
            PremiumActivity.purchasePremium(this.activity, this.enterpriseValue);
            this.dialog.dismiss();
        }
    }
}
