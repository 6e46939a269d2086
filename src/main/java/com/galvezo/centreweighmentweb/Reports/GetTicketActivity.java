/*
 * Screen that takes a user from a village name, to a grower code, to ticket numbers by posting
 * lookups to the server and listing the results in a RecyclerView. onCreate shows the form picked
 * by intent extras. Submit checks that form's fields and calls the matching API method unless the
 * "Offline" preference is "yes". Each API method refills the shared mTicketList with TicketModel
 * rows tagged 153, 154 or 155 and moves the step flags forward. onItemClick copies the tapped
 * row's code into the next form, then reopens whichever form the flags now select.
 */
package com.galvezo.centreweighmentweb.Reports;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Adapters.TicketAdapter;
import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Model.TicketModel;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.EDIT_TEXT_FILTER;
import com.galvezo.centreweighmentweb.databinding.ActivityGetTicketBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three-step lookup: village name to village codes (153), village code and grower name to growers
 * (154), then village and grower code or a partial UGC to tickets (155). The getVillage, getGrower
 * and getTicketno flags pick which form is shown. Each successful response with rows moves them on
 * to the next step; any other response shows the server's message and keeps the form.
 */
public class GetTicketActivity extends BaseActivity implements TicketAdapter.OnItemClickListener {
    /**
     * Layout binding; every form, the submit button and the code fields are reached through it.
     */
    ActivityGetTicketBinding binding;
    private RecyclerView mRecyclerView;
    private TicketAdapter mTicketAdapter;
    /**
     * Shared by all three steps: passed to TicketAdapter at creation, cleared and refilled by each
     * response that has rows, and read by position in onItemClick.
     */
    private ArrayList<TicketModel> mTicketList;
    ArrayList<String> reportModels = new ArrayList<String>();
    ProgressBar progressBar;
    ImageView backBtn;
    TextView headerText;
    View appBarLayout;
    /**
     * Step flags. When several are true, the first one in the order village, grower, ticket
     * decides which form is shown, both in onCreate and in onItemClick. Successful responses reset
     * them to select the next step.
     */
    Boolean getVillage = false, getGrower = false, getTicketno = false;
    /**
     * Records which lookup was last submitted, using the same 153/154/155 codes that tag the
     * TicketModel rows.
     */
    int type = 0;
    /**
     * strVillageCode is filled in onItemClick when a grower row is tapped.
     */
    String strVillageCode = "", strGrowerCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_ticket);
        // The binding's root replaces the layout set on the line above, so findViewById below
        // searches the binding's view tree.
        binding = ActivityGetTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The app-wide setting "white" (case-insensitive) gives a plain colour; any other value
        // uses the background drawable.
        if (((Application) this.getApplication()).getBackGroundColorOfApplication().equalsIgnoreCase("white")) {
            binding.clmain.setBackgroundColor(getColor(R.color.colorWhite));
        } else {
            binding.clmain.setBackground(getDrawable(R.drawable.background_color));
        }

        progressBar = findViewById(R.id.pbLoading);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTicketList = new ArrayList<>();
        // The adapter is attached to the RecyclerView only when a response returns rows, so the
        // list shows nothing before the first lookup.
        mTicketAdapter = new TicketAdapter(getApplicationContext(), mTicketList);
        mTicketAdapter.setOnItemClickListener(GetTicketActivity.this);

        // Only the three code fields get this input filter; the village name, grower name, father
        // name and UGC fields are left unfiltered.
        binding.villageCodeGc.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        binding.growerCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        binding.villageCodeTn.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});

        appBarLayout = findViewById(R.id.appbarLayout);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);

        // When the extras bundle is empty, all flags stay false and none of the three forms is
        // made visible.
        if (!getIntent().getExtras().isEmpty()) {
            getVillage = getIntent().getBooleanExtra("get_village", false);
            getGrower = getIntent().getBooleanExtra("get_grower", false);
            getTicketno = getIntent().getBooleanExtra("get_ticketno", false);
        }

        if (getVillage) {
            headerText.setText(getResources().getString(R.string.get_village_code));
            binding.llgetVillageCode.setVisibility(View.VISIBLE);
            binding.cardView2.setVisibility(View.VISIBLE);
        } else if (getGrower) {
            headerText.setText(getResources().getString(R.string.get_grower_code));
            binding.llgetGrowerCode.setVisibility(View.VISIBLE);
            binding.cardView2.setVisibility(View.VISIBLE);
        } else if (getTicketno) {
            headerText.setText(getResources().getString(R.string.get_ticket_number));
            binding.llgetTicketno.setVisibility(View.VISIBLE);
            binding.cardView2.setVisibility(View.VISIBLE);
        }


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.GetsubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the "Offline" preference set to "yes", submit does nothing and shows no
                // message.
                if (!GalveZoUtils.readDataInSharedPreferences("Offline", getApplicationContext()).equalsIgnoreCase("yes")) {
                    if (getVillage) {
                        type = 153;
                        if (binding.villageName.getText().toString().isEmpty()) {
                            binding.villageName.setError("Enter Village Name");
                            binding.villageName.requestFocus();
                        } else if (binding.villageName.getText().toString().length() < 3) {
                            binding.villageName.setError("Enter atleast 3 characters in Village Name");
                            binding.villageName.requestFocus();
                        } else {
                            GetVillageAPI(binding.villageName.getText().toString());
                        }
                    } else if (getGrower) {
                        type = 154;
                        if (binding.villageCodeGc.getText().toString().isEmpty()) {
                            binding.villageCodeGc.setError("Enter Village Code");
                            binding.villageCodeGc.requestFocus();
                        } else if (binding.villageCodeGc.getText().toString().length() < 3) {
                            binding.villageCodeGc.setError("Enter atleast 3 characters in Village Code");
                            binding.villageCodeGc.requestFocus();
                        } else if (binding.growerName.getText().toString().isEmpty()) {
                            binding.growerName.setError("Enter Grower Name");
                            binding.growerName.requestFocus();
                        } else if (binding.growerName.getText().toString().length() < 3) {
                            binding.growerName.setError("Enter atleast 3 characters in Grower Name");
                            binding.growerName.requestFocus();
                        } else {
                            String fatherName;
                            // An empty father name is sent as a single space, so growerFatherName
                            // is " " and never "".
                            if (binding.fatherName.getText().toString().isEmpty())
                                fatherName = " ";
                            else
                                fatherName = binding.fatherName.getText().toString();
                            GetGrowerAPI(binding.villageCodeGc.getText().toString(), binding.growerName.getText().toString(), fatherName);
                        }

                    } else if (getTicketno) {
                        type = 155;

                        // A filled village code selects the village-and-grower lookup (partial
                        // false). An empty one selects the UGC lookup (partial true), which only
                        // checks the UGC field.
                        if (!binding.villageCodeTn.getText().toString().isEmpty()) {
                            if (binding.villageCodeTn.getText().toString().isEmpty()) {
                                binding.villageCodeTn.setError("Enter Village Code");
                                binding.villageCodeTn.requestFocus();
                            } else if (binding.growerCode.getText().toString().isEmpty()) {
                                binding.growerCode.setError("Enter Grower Code");
                                binding.growerCode.requestFocus();
                            } else {
                                // The UGC text is passed along but is not used when partial is
                                // false.
                                GetTicketnoAPI(binding.villageCodeTn.getText().toString(), binding.growerCode.getText().toString(), binding.ugcCode.getText().toString(), false);
                            }
                        } else {
                            if (binding.ugcCode.getText().toString().isEmpty()) {
                                binding.ugcCode.setError("Enter UGC Code");
                                binding.ugcCode.requestFocus();
                            } else if (binding.ugcCode.getText().toString().length() < 5) {
                                binding.ugcCode.setError("Enter atleast 5 numbers in UGC code");
                                binding.ugcCode.requestFocus();
                            } else if (binding.ugcCode.getText().toString().length() > 16) {
                                binding.ugcCode.setError("Enter below 16 numbers in UGC code");
                                binding.ugcCode.requestFocus();
                            } else {
                                GetTicketnoAPI(binding.villageCodeTn.getText().toString(), binding.growerCode.getText().toString(), binding.ugcCode.getText().toString(), true);
                            }
                        }

                    }
                }
            }
        });
    }


    /**
     * Posts the factory ID from shared preferences and the typed village name. On a response with
     * rows, it lists villages tagged 153 and sets the flags to the grower step. Without the
     * Constants.Internet flag it only shows the no-internet alert.
     */
    public void GetVillageAPI(String villageName) {
        if (Constants.Internet == true) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", GetTicketActivity.this));
                params.put("villageName", villageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(params));

            ApiRequest.Call_Api(GetTicketActivity.this, Constants.BASEURL + "Api/GetCentrePurchaseVillageList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    // The loader is cancelled before parsing, so it closes on every response,
                    // including ones that fail to parse.
                    GalveZoUtils.cancel_loader();
                    try {
                        final JSONObject json = new JSONObject(resp);
                        final String success = json.getString("success");
                        final String message = json.getString("message");


                        // Needs both the string "true" and at least one row. A "true" reply with
                        // an empty array takes the alert branch, and the village form stays open.
                        // "data" is read only after success matches, so a failed reply without
                        // that key still shows its message.
                        if (success.equals("true") && json.getJSONArray("data").length() > 0) {
                            mTicketList.clear();
                            // Selecting the grower step here means a later tap on a village row
                            // opens the grower form in onItemClick.
                            getGrower = true;

                            getVillage = false;
                            getTicketno = false;

                            binding.llgetVillageCode.setVisibility(View.GONE);
                            binding.cardView2.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);

                            JSONArray dataArray = json.getJSONArray("data");

                            if (dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    final JSONObject listitem = dataArray.getJSONObject(i);
                                    final String value1 = listitem.getString("villageCode");
                                    final String value2 = listitem.getString("villageName");
                                    final String value3 = listitem.getString("growerCount");

                                    // Row fields are village code, village name and grower count;
                                    // the 153 tag tells onItemClick that the row came from the
                                    // village step.
                                    mTicketList.add(new TicketModel(153, value1, value2, value3));
                                }
                                mRecyclerView.setAdapter(mTicketAdapter);
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // The server's own message is shown as the error text, and the form
                            // stays as it was.
                            GalveZoUtils.showAlert(GetTicketActivity.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }

                    } catch (JSONException e) {
                        // A missing key or malformed JSON is only logged, with no alert; the
                        // screen keeps whatever it showed before.
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            // No request is made while the internet flag is false.
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }

    }

    /**
     * Sends the village code, grower name and father name with the factory ID. Rows come back as
     * grower code, grower name and ticket count, tagged 154, and the flags move to the ticket
     * step. Missing keys or bad JSON are only logged.
     */
    public void GetGrowerAPI(String villageCode, String growerName, String fatherName) {
        if (Constants.Internet == true) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", GetTicketActivity.this));
                params.put("villageCode", villageCode);
                params.put("growerName", growerName);
                params.put("growerFatherName", fatherName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));

            ApiRequest.Call_Api(GetTicketActivity.this, Constants.BASEURL + "Api/GetCentrePurchaseGrowerList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        final JSONObject json = new JSONObject(resp);
                        final String success = json.getString("success");
                        final String message = json.getString("message");


                        // As in the village step, "true" with no rows shows the server message and
                        // keeps the grower form open.
                        if (success.equals("true") && json.getJSONArray("data").length() > 0) {
                            mTicketList.clear();

                            getGrower = false;
                            getVillage = false;
                            // Selecting the ticket step means a later tap on a grower row opens
                            // the ticket form in onItemClick.
                            getTicketno = true;

                            binding.llgetGrowerCode.setVisibility(View.GONE);
                            binding.cardView2.setVisibility(View.GONE);

                            mRecyclerView.setVisibility(View.VISIBLE);
                            JSONArray dataArray = json.getJSONArray("data");
                            if (dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    final JSONObject listitem = dataArray.getJSONObject(i);
                                    final String value1 = listitem.getString("growerCode");
                                    final String value2 = listitem.getString("growerName");
                                    final String value3 = listitem.getString("ticketCount");

                                    mTicketList.add(new TicketModel(154, value1, value2, value3));
                                }
                                mRecyclerView.setAdapter(mTicketAdapter);
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            GalveZoUtils.showAlert(GetTicketActivity.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * partial decides the body: true sends only partialUGC, false sends villageCode and
     * growerCode, never both. Rows hold the ticket number, an empty middle value and the ticket
     * date, tagged 155.
     */
    public void GetTicketnoAPI(String villageCode, String growerCode, String ugcCode, boolean partial) {
        if (Constants.Internet == true) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", GetTicketActivity.this));
                if (partial) {
                    params.put("partialUGC", ugcCode);
                } else {
                    params.put("villageCode", villageCode);
                    params.put("growerCode", growerCode);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));

            ApiRequest.Call_Api(GetTicketActivity.this, Constants.BASEURL + "Api/GetTicketNoList", params, new Callback() {
                @Override
                public void Responce(String resp) {

                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        final JSONObject json = new JSONObject(resp);
                        final String success = json.getString("success");
                        final String message = json.getString("message");

                        if (success.equals("true") && json.getJSONArray("data").length() > 0) {
                            mTicketList.clear();
                            getGrower = false;
                            getVillage = false;
                            // Every flag is cleared, so after this list no tap opens another form
                            // and the results stay on screen.
                            getTicketno = false;

                            binding.llgetTicketno.setVisibility(View.GONE);
                            binding.cardView2.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            JSONArray dataArray = json.getJSONArray("data");
                            if (dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    final JSONObject listitem = dataArray.getJSONObject(i);
                                    final String ticketNo = listitem.getString("ticketNumber");
                                    final String ticketDate = listitem.getString("ticketDate");

                                    mTicketList.add(new TicketModel(155, ticketNo, "", ticketDate));
                                }
                                mRecyclerView.setAdapter(mTicketAdapter);
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            GalveZoUtils.showAlert(GetTicketActivity.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Uses the tapped row's tag to fill the next form, then shows whichever form the flags select.
     * A village row (153) fills and locks the grower form's village code, then opens the grower
     * form. A grower row (154) fills and locks both ticket-form codes and hides the UGC part. A
     * ticket row (155) reaches the else branch, which unlocks those fields and shows the UGC part
     * again; no flag is set, so the list stays.
     */
    @Override
    public void onItemClick(int position) {
        if (mTicketList.get(position).getId() == 153) {
            binding.villageCodeGc.setText(mTicketList.get(position).getValue1());
            // Dimmed to 0.4 alpha and disabled so the chosen village code is sent unchanged with
            // the grower lookup.
            binding.villageCodeGc.setAlpha(0.4f);
            binding.villageCodeGc.setEnabled(false);
        } else if (mTicketList.get(position).getId() == 154) {
            binding.growerCode.setText(mTicketList.get(position).getValue1());
            binding.growerCode.setEnabled(false);
            binding.growerCode.setAlpha(0.4f);

            binding.villageCodeTn.setAlpha(0.4f);
            // Taken from the grower form's village field, which a village-row tap or the user
            // filled, so the ticket lookup uses the same village as the grower lookup.
            strVillageCode = binding.villageCodeGc.getText().toString();
            binding.villageCodeTn.setText(strVillageCode);
            binding.villageCodeTn.setEnabled(false);
            // Hiding the UGC part leaves the filled village code in place, so submit takes the
            // village-and-grower branch with partial false.
            binding.llugc.setVisibility(View.GONE);
            binding.llor.setVisibility(View.GONE);

        } else {
            binding.growerCode.setEnabled(true);
            binding.villageCodeTn.setEnabled(true);
            binding.llugc.setVisibility(View.VISIBLE);
            binding.llor.setVisibility(View.VISIBLE);
        }

        // Hides the list and reopens the form for the step the last response selected; with all
        // flags false nothing here changes.
        if (getVillage) {
            headerText.setText(getResources().getString(R.string.get_village_code));
            binding.llgetVillageCode.setVisibility(View.VISIBLE);
            binding.cardView2.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (getGrower) {
            headerText.setText(getResources().getString(R.string.get_grower_code));
            binding.llgetGrowerCode.setVisibility(View.VISIBLE);
            binding.cardView2.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (getTicketno) {
            headerText.setText(getResources().getString(R.string.get_ticket_number));
            binding.llgetTicketno.setVisibility(View.VISIBLE);
            binding.cardView2.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }


    }
}
