package com.torrovex.ad.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.oreo.R;

import unnamed.ClickDispatcher3;
import unnamed.ClickActionListener;
import unnamed.ClickListener;

@Deprecated
public class UpgradePrimeDialogActivity extends AppCompatActivity {

    public CheckBox noShowCheckBox;

    public TextView laterTextView;

    public TextView upgradeTextView;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.upgrade_prime_layout);
        this.noShowCheckBox = (CheckBox) findViewById(R.id.no_show_popup_prime);
        this.upgradeTextView = (TextView) findViewById(R.id.upgrade);
        TextView textView = (TextView) findViewById(R.id.latter);
        this.laterTextView = textView;
        // underline the text
        textView.getPaint().setFlags(this.laterTextView.getPaintFlags() | 8);
        this.upgradeTextView.setOnClickListener(new ClickListener(15, this));
        this.laterTextView.setOnClickListener(new ClickActionListener(10, this));
        View findViewById = findViewById(R.id.close);
        if (findViewById != null) {
            findViewById.setOnClickListener(new ClickDispatcher3(18, this));
        }
    }
}
