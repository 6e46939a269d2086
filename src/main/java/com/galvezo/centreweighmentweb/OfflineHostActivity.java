/*
 * Offline gross or tare screen that, unlike HostActivity, never touches the serial port. It sets
 * the background from the stored colour, fills in the header and online or offline label, and
 * hosts OfflineGrossFragment when the TYPE extra is OFFLINE_GROSS and OfflineTareFragment
 * otherwise. It also provides withArguments, which HostActivity uses too, to attach a Bundle
 * before a fragment is added.
 */
package com.galvezo.centreweighmentweb;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvezo.centreweighmentweb.Gross.OfflineGrossFragment;
import com.galvezo.centreweighmentweb.Tare.OfflineTareFragment;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

public class OfflineHostActivity extends BaseActivity {
    View appBarLayout;
    TextView headerText;
    ImageView backBtn;

    private TextView onlineOrOfflineText;
    RelativeLayout mainLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_host);
        String strBack=((Application)this.getApplication()).getBackGroundColorOfApplication();
        mainLayout=findViewById(R.id.mainLayout);
        // Same rule as HostActivity: only "white" gives a plain colour, and any other stored value
        // gets the drawable background.
        if (strBack.equalsIgnoreCase("white")) {
            mainLayout.setBackgroundColor(getColor(R.color.colorWhite));
        } else {
            mainLayout.setBackground(getDrawable(R.drawable.background_color));
        }

        appBarLayout = findViewById(R.id.appbarLayout);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);
        onlineOrOfflineText = appBarLayout.findViewById(R.id.tvOnlineOrOffline);
        String offlineMode = GalveZoUtils.readDataInSharedPreferences("Offline",this);
        onlineOrOfflineText.setText(getString(offlineMode.equalsIgnoreCase("yes") ? R.string.offline_mode : R.string.online_mode));

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OfflineHostActivity.this.onBackPressed();
            }
        });

        String type = getIntent().getStringExtra(Constants.TYPE);
        assert type != null;
        // Any TYPE other than OFFLINE_GROSS, including an unknown value, gets the tare screen; a
        // missing extra leaves type null, and equals then throws NullPointerException.
        if (type.equals("OFFLINE_GROSS")) {
            headerText.setText(getResources().getString(R.string.purchase_gross));
            addFragment(withArguments(new OfflineGrossFragment()), R.id.frameContainer, false);
        } else {
            headerText.setText(getResources().getString(R.string.purchase_tare));
            addFragment(withArguments(new OfflineTareFragment()), R.id.frameContainer, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // BaseFragment sets up the database, receivers and defaults only for a fragment with arguments
    static BaseFragment withArguments(BaseFragment fragment) {
        // The Bundle is empty because only its presence matters, and it replaces any arguments set
        // earlier.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
