/*
 * Shows a prompt to upgrade to premium. The upgrade button opens the purchase screen, while
 * "later" and close just finish. Ticking the checkbox before choosing "later" stores a flag in the
 * launcher_extra_pre_name preferences.
 */
package com.torrovex.ad.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.oreo.R;

@Deprecated
public class UpgradePrimeDialogActivity extends AppCompatActivity {

    public CheckBox noShowPopupCheckBox;

    public TextView laterTextView;

    public TextView upgradeTextView;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.upgrade_prime_layout);
        this.noShowPopupCheckBox = (CheckBox) findViewById(R.id.no_show_popup_prime);
        this.upgradeTextView = (TextView) findViewById(R.id.upgrade);
        TextView textView = (TextView) findViewById(R.id.latter);
        this.laterTextView = textView;
        // underline the text
        textView.getPaint().setFlags(this.laterTextView.getPaintFlags() | 8);
        this.upgradeTextView.setOnClickListener(v -> {
            // Opens the purchase screen first, then closes this prompt so that back does not
            // return to it.
            PrimeActivity.startPrimeActivity(this);
            finish();
        });
        this.laterTextView.setOnClickListener(v -> {
            // The opt-out is saved only on the "later" path; the close and upgrade buttons ignore
            // the checkbox.
            if (this.noShowPopupCheckBox.isChecked()) {
                getSharedPreferences("launcher_extra_pre_name", MODE_PRIVATE).edit().putBoolean("no_show_popup_prime", true).apply();
            }
            finish();
        });
        View findViewById = findViewById(R.id.close);
        // The close view is looked up without assuming it exists; if the layout lacks it, no
        // listener is set.
        if (findViewById != null) {
            findViewById.setOnClickListener(v -> finish());
        }
    }
}
