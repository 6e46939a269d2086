/*
 * Offers a fixed list of five factories and saves the chosen factory's live and test URLs to
 * shared preferences. FactorySubmit reads the spinner position and uses it as an index into the
 * URL lists. It then opens Login when the launching intent carries a "login_page" extra, and
 * ServerConfig otherwise. The background follows the application's colour setting.
 */
package com.galvezo.centreweighmentweb.Admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.ServerConfig.ServerConfig;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import java.util.ArrayList;

public class IndividualFactoryConfigActivity extends AppCompatActivity {
    Spinner dd_factory;
    /**
     * These lists are filled in the same order with a placeholder at index 0. FactorySubmit
     * indexes factoryURL and factoryTestURL by spinner position, so any new factory must be added
     * at the same index in every list.
     */
    ArrayList<String> factoryDisplay = new ArrayList<>(),factoryURL = new ArrayList<>(),
            factoryID = new ArrayList<>(),factoryTestURL = new ArrayList<>();
    ArrayAdapter<String> adapter;
    View appBarLayout;
    TextView headerText;
    ImageView backBtn;
    ConstraintLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_factory_config);
        dd_factory = findViewById(R.id.dd_Factory);
        mainLayout = findViewById(R.id.mainLayout);

        // The value "white" in any letter case gives a plain white background, and any other value
        // uses the drawable.
        if (((Application) getApplication()).getBackGroundColorOfApplication().equalsIgnoreCase("white")) {
            mainLayout.setBackgroundColor(getColor(R.color.colorWhite));
        }else {
            mainLayout.setBackground(getDrawable(R.drawable.background_color));

        }

        appBarLayout = findViewById(R.id.appbarLayout);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        // The back button is hidden on this screen.
        backBtn.setVisibility(View.INVISIBLE);
        headerText = appBarLayout.findViewById(R.id.tvHeader);

        headerText.setText("Factory Configuration");

        GalveZoUtils.readDataInSharedPreferences("factory_url", IndividualFactoryConfigActivity.this);
        factoryDisplay.add("Please select factory");
        factoryDisplay.add("FACTORY ONE");
        factoryDisplay.add("FACTORY TWO");
        factoryDisplay.add("FACTORY THREE");
        factoryDisplay.add("FACTORY FOUR");
        factoryDisplay.add("FACTORY FIVE");

        factoryID.add("Please select factory");
        factoryID.add("11");
        factoryID.add("13");
        factoryID.add("14");
        factoryID.add("15");
        factoryID.add("16");

        // Only the first factory has a URL. Picking any of the other four saves "" as both its
        // live and test URL.
        factoryURL.add("Please select factory");
        factoryURL.add("http://factory-one.example/");
        factoryURL.add("");
        factoryURL.add("");
        factoryURL.add("");
        factoryURL.add("");

        factoryTestURL.add("Please select factory");
        factoryTestURL.add("http://factory-one.example/");
        factoryTestURL.add("");
        factoryTestURL.add("");
        factoryTestURL.add("");
        factoryTestURL.add("");

        adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.device_name, factoryDisplay);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dd_factory.setAdapter(adapter);
        dd_factory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    /**
     * Position 0 is the placeholder and is rejected. For example, position 1 saves the FACTORY ONE
     * URL from both URL lists.
     */
    public void FactorySubmit(View view) {
        if (dd_factory.getSelectedItemPosition()==0){
            GalveZoUtils.showAlert(IndividualFactoryConfigActivity.this, getString(R.string.error), "Please select any one Factory.", null);
        }else {
            String factoryURLSaved = factoryURL.get(dd_factory.getSelectedItemPosition());
            String factoryTestURLSaved = factoryTestURL.get(dd_factory.getSelectedItemPosition());
            GalveZoUtils.saveDataInSharedPreferences("factory_url", factoryURLSaved, IndividualFactoryConfigActivity.this);
            GalveZoUtils.saveDataInSharedPreferences("factory_test_url", factoryTestURLSaved, IndividualFactoryConfigActivity.this);
            // Only the presence of the extra is checked, not its value.
            if (getIntent().hasExtra("login_page")){
                Intent intent = new Intent(IndividualFactoryConfigActivity.this, Login.class);
                // Both targets are opened with NEW_TASK and CLEAR_TASK, so this screen is not left
                // on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }else {
                Intent intent = new Intent(IndividualFactoryConfigActivity.this, ServerConfig.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

}
