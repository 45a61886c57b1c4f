/*
 * Runs a keyword search for buildings. Every text change queries the building API and fills the
 * list. Picking a result adds it to the buildings list passed in by the caller, unless an entry
 * with the same name is already there, then returns boards and buildings as a RESULT_OK intent and
 * finishes. Search history lives in the "village" SharedPreferences as one space-separated string
 * under a key chosen by houseType. It is shown as tags in a FlowLayout when the screen opens,
 * tapping a tag searches for it, and the clear button removes the key. History is written only to
 * "servicevillagename", and only when houseType is "building".
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBoard;
import com.meldezo.model.common.ServiceBuilding;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.building.BuildingQueryRequest;
import com.meldezo.newapi.response.building.BuildingQueryResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.SearchBuildingAdapter;
import com.meldezo.widget.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchVillageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private Button clearHistoryButton;
    private TextView searchText;
    private ListView villageList;
    private Context context;
    private FlowLayout historyLayout;

    private String selectedName, type = "Publish";
    private String selectedId;
    private String houseType;
    /**
     * Replaced in onCreate by the caller's extra and returned unchanged in the result.
     */
    ArrayList<ServiceBoard> boards = new ArrayList<ServiceBoard>();

    /**
     * Taken from the caller's extra; it is null if the extra is missing, which the item click
     * handles by creating a new list.
     */
    ArrayList<ServiceBuilding> buildings = new ArrayList<ServiceBuilding>();

    /**
     * Space-separated history for the current houseType, so a name that contains a space would
     * show up as separate tags.
     */
    String historyText = "";
    String[] historyItems = new String[0];


    SharedPreferences prefs = null;
    SharedPreferences.Editor prefsEditor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_village);
        context = this;
        // The editor is kept so later writes and removals can be committed through it.
        prefs = getSharedPreferences("village", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        MeldezoApplication app = (MeldezoApplication) getApplication();
        Intent intent = getIntent();
        // houseType must be present: it is used with equals and in string switches, and both throw
        // NullPointerException on null.
        houseType = intent.getStringExtra("houseType");
        // Unchecked casts; the caller must put ArrayLists of these element types.
        boards = (ArrayList<ServiceBoard>) intent.getSerializableExtra("boards");
        buildings = (ArrayList<ServiceBuilding>) intent.getSerializableExtra("buildings");
        initViews();
        setListeners();
        // The screen opens showing history tags with the result list hidden, and the first
        // non-empty text swaps them.
        historyLayout.setVisibility(View.VISIBLE);
        loadHistory();
        villageList.setVisibility(View.GONE);


        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                String temp = edit.toString();
                // Empty text still sends a query but leaves visibility unchanged, so the history
                // stays hidden once the list has been shown.
                if (temp.length() != 0) {
                    villageList.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.GONE);
                    searchBuildings(temp);
                } else {
                    searchBuildings(temp);
                }
            }
        });

        villageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ServiceBuilding building = (ServiceBuilding) villageList.getItemAtPosition(position);
                // The id goes to a String here and back to an Integer when the returned building
                // is built, so only id and name are carried over.
                selectedId = building.getId().toString();
                selectedName = building.getName();

                //搜索历史
                if (houseType.equals("building")) {
                    // Appends the pick unless it already appears as a whole space-separated entry.
                    // For example, from "A B", picking "B" leaves it unchanged and picking "C"
                    // writes "A B C". historyText is the value read when the screen opened.
                    if (historyText.equals("")) {
                        prefsEditor.putString("servicevillagename", historyText + selectedName);
                    } else if (!Arrays.asList(historyText.split(" ")).contains(selectedName)) {
                        prefsEditor.putString("servicevillagename", historyText + " " + selectedName);
                    }
                }
                // Commits synchronously, even when nothing was put.
                prefsEditor.commit();


                ServiceBuilding selectedBuilding = new ServiceBuilding();
                selectedBuilding.setId(Integer.valueOf(selectedId));
                selectedBuilding.setName(selectedName);
                if (null != buildings) {
                    boolean sign = false;
                    // Duplicates are detected by name, not by id.
                    for (int i = 0; i < buildings.size(); i++) {
                        String name = buildings.get(i).getName();
                        if (selectedName.equals(name)) {
                            sign = true;
                            break;
                        } else {
                            sign = false;
                        }
                    }
                    // A duplicate only shows a toast; the result is still set and the screen still
                    // finishes.
                    if (sign) {
                        // 判断是否重复
                        Toast.makeText(SearchVillageActivity.this, "您已添加了该小区,请重新选择", Toast.LENGTH_SHORT).show();
                    } else {
                        buildings.add(selectedBuilding);
                    }
                } else {
                    System.out.println("new了一个arraylist");
                    buildings = new ArrayList<ServiceBuilding>();
                    buildings.add(selectedBuilding);
                }

                System.out.println("arraylist" + boards);
                // The result goes back to the activity that started this one; the target class on
                // the intent does not route it.
                Intent intent = new Intent(SearchVillageActivity.this, VillageShopActivity.class);
                intent.putExtra("boards", boards);
                intent.putExtra("buildings", buildings);
                setResult(RESULT_OK, intent);

                finish();
            }
        });

    }

    private void initViews() {
        searchText = (TextView) findViewById(R.id.et_search_village);
        villageList = (ListView) findViewById(R.id.lv_village);
        backLayout = (LinearLayout) findViewById(R.id.ll_searchvillage_back);
        clearHistoryButton = (Button) findViewById(R.id.btn_clear_history);
        historyLayout = (FlowLayout) findViewById(R.id.id_flowlayout);
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);
    }


    //加载历史记录
    public void loadHistory() {
        readHistoryFromPrefs();
        System.out.println("sharedPreferences------>" + historyText);
        // An empty history splits into a single "" entry, which the non-empty check below skips.
        historyItems = historyText.split(" ");
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // For houseTypes other than "building", at most the first 5 entries are shown; for
        // "building", all are shown.
        if (!houseType.equals("building")) {
            int logcount = historyItems.length;
            if (logcount > 5)
                logcount = 5;
            for (int i = 0; i < logcount; i++) {
                final TextView tagView = (TextView) mInflater.inflate(
                        R.layout.item_flowlayout, historyLayout, false);
                System.out.println("arrayStr[i]----->" + historyItems[i]);
                // Blank entries are not added to the layout, though a listener is still attached
                // to their unused view.
                if (!historyItems[i].equals("") && !historyItems[i].equals(" ")) {

                    tagView.setText(historyItems[i]);
                    historyLayout.addView(tagView);
                }
                tagView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String mValue = tagView.getText().toString();
                        System.out.println("mValue----->" + mValue);
                        // Setting the text also fires the TextWatcher, so a non-empty tag triggers
                        // a query there as well as the explicit one below.
                        searchText.setText(mValue);
                        if (mValue.length() != 0) {
                            villageList.setVisibility(View.VISIBLE);
                            historyLayout.setVisibility(View.GONE);
                            searchBuildings(mValue);
                        }
                    }
                });

            }
        } else {
            for (int i = 0; i < historyItems.length; i++) {
                final TextView tagView = (TextView) mInflater.inflate(
                        R.layout.item_flowlayout, historyLayout, false);
                System.out.println("arrayStr[i]----->" + historyItems[i]);
                if (!historyItems[i].equals("") && !historyItems[i].equals(" ")) {

                    tagView.setText(historyItems[i]);
                    historyLayout.addView(tagView);
                }
                tagView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String mValue = tagView.getText().toString();
                        System.out.println("mValue----->" + mValue);
                        searchText.setText(mValue);
                        if (mValue.length() != 0) {
                            villageList.setVisibility(View.VISIBLE);
                            historyLayout.setVisibility(View.GONE);
                            searchBuildings(mValue);
                        }
                    }
                });

            }


        }


    }

    /**
     * "Second", "New" and "Rental" each have their own key, and any other houseType, including
     * "building", uses "servicevillagename".
     */
    private void readHistoryFromPrefs() {
        switch (houseType) {
            case "Second":
                historyText = prefs.getString("villagename", "");
                break;
            case "New":
                historyText = prefs.getString("newvillagename", "");
                break;
            case "Rental":
                historyText = prefs.getString("rentalvillagename", "");
                break;
            default:
                historyText = prefs.getString("servicevillagename", "");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_searchvillage_back:
                finish();
                break;
            case R.id.btn_clear_history:
                // The tag views and the stored preference value for this houseType are removed,
                // then the now empty value is re-read.
                clearHistoryFromPrefs();
                readHistoryFromPrefs();
                historyLayout.removeAllViews();
                Toast.makeText(SearchVillageActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    /**
     * Removes only the key for the current houseType and commits it synchronously; the caller
     * clears the tag views.
     */
    private void clearHistoryFromPrefs() {
        switch (houseType) {
            case "Second":
                prefsEditor.remove("villagename");
                break;
            case "New":
                prefsEditor.remove("newvillagename");
                break;
            case "Rental":
                prefsEditor.remove("rentalvillagename");
                break;
            default:
                prefsEditor.remove("servicevillagename");
                break;
        }
        prefsEditor.commit();
    }

    /**
     * Each call sends its own request, and responses are not matched to the keyword, so the list
     * shows whichever successful response is handled last.
     */
    private void searchBuildings(String keyword) {
        System.out.println("刷新。。。。。。。。。。。。。。");
        BuildingQueryRequest request = new BuildingQueryRequest();
        request.setKeyword(keyword);
        ApiCache.getBuildingAction().query(request).enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(BaseNetResponse response) {
                onBuildingsLoaded((BuildingQueryResponse) response);
            }

            @Override
            public void onFail(int type, String errorMsg, BaseNetResponse response) {
                onBuildingsFailed(type, errorMsg, (BuildingQueryResponse) response);
            }

            public void onBuildingsLoaded(BuildingQueryResponse response) {
                // A null building list leaves the previous adapter and results in place.
                if (null != response.getBuildings()) {
                    SearchBuildingAdapter adapter = new SearchBuildingAdapter(SearchVillageActivity.this);
                    adapter.setItems(response.getBuildings());
                    villageList.setAdapter(adapter);
                }
            }

            public void onBuildingsFailed(int type, String errorMsg, BuildingQueryResponse response) {

                // Type 1 means no matching buildings, type 2 a data failure, and any other type
                // the network error; nothing is shown once the activity is finishing.
                if (null != context && !SearchVillageActivity.this.isFinishing()) {
                    switch (type) {
                        case 1:
                            Toast.makeText(SearchVillageActivity.this, "没有相关小区", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(SearchVillageActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(SearchVillageActivity.this, getResources().getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

        });
    }

}
