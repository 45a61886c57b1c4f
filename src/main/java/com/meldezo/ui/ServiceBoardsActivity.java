/*
 * Lets the user pick one board from the boards of a region in the app's current city, and hands
 * the picked list back to the caller. Regions load on create into the left list, and each row is a
 * map holding "Name", "Code" and an "IsChecked" flag. Tapping an unchecked region fetches that
 * region's boards into the right list, with rows mapping "Name" and "Id" to strings. Tapping a
 * board whose name is not yet in selectedBoards appends it, then sets RESULT_OK with both lists
 * and finishes. Both lists arrive as the "boards" and "buildings" extras, and the building list
 * goes back unchanged.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.common.CommonBoard;
import com.meldezo.model.common.Region;
import com.meldezo.model.common.ServiceBoard;
import com.meldezo.model.common.ServiceBuilding;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.GetBoardsRequest;
import com.meldezo.newapi.request.common.GetRegionsRequest;
import com.meldezo.newapi.response.common.GetBoardsResponse;
import com.meldezo.newapi.response.common.GetRegionsResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceBoardsActivity extends BaseActivity implements
        View.OnClickListener {

    private ListView regionListView;
    private ListView boardListView;
    private View titleLeftView;

    /**
     * Raw list of board row maps. It stays null until the first board load or refresh, and a
     * successful load replaces it with a new list.
     */
    private ArrayList boardList;
    /**
     * Replaced in onCreate by the "boards" extra, so it is null when the caller sent none. The
     * board click handler creates a list in that case.
     */
    ArrayList<ServiceBoard> selectedBoards = new ArrayList();
    /**
     * Never changed here; it only passes through from the incoming intent to the result intent.
     */
    ArrayList<ServiceBuilding> selectedBuildings = new ArrayList();
    /**
     * Region row maps, appended to by every successful region load and never cleared.
     */
    private ArrayList regionList = new ArrayList();

    private MeldezoApplication app;
    int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MeldezoApplication) getApplication();
        setContentView(R.layout.activity_serviceboards);
        Intent intent = getIntent();
        // Both extras may be absent, leaving the fields null. Later code checks selectedBoards for
        // null but only forwards selectedBuildings.
        selectedBoards = (ArrayList<ServiceBoard>) intent
                .getSerializableExtra("boards");
        selectedBuildings = (ArrayList<ServiceBuilding>) intent
                .getSerializableExtra("buildings");
        initViews();
        bindClickListeners();
        // The request is asynchronous, so the region adapter is set later in its callback. The
        // item listeners can be attached now because they only act on rows that already exist.
        loadRegions();
        regionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Map itemAtPosition = (Map) regionListView.getItemAtPosition(position);
                // A missing flag counts as unchecked. Tapping the region that is already checked
                // does nothing, so its boards are not fetched again.
                if (itemAtPosition.get("IsChecked") == null || !(Boolean) itemAtPosition.get("IsChecked")) {
                    String regionCode = itemAtPosition.get("Code").toString();
                    loadBoards(regionCode);
                    // Clears every flag before setting the tapped one, so at most one region is
                    // highlighted. For example, tapping row 2 after row 0 leaves only row 2 true.
                    for (int i = 0; i < regionListView.getCount(); ++i) {
                        ((Map) regionListView.getItemAtPosition(i)).put("IsChecked", false);
                    }
                    // The flag lives in the shared row map, so notifyDataSetChanged makes the
                    // overridden getView repaint the highlight.
                    itemAtPosition.put("IsChecked", true);
                    ((BaseAdapter) regionListView.getAdapter()).notifyDataSetChanged();
                }
            }
        });
        boardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The id was stored as a string when the rows were built, hence the
                // Integer.valueOf parse below. A non-numeric id would throw here.
                HashMap<String, String> map = (HashMap<String, String>) boardListView
                        .getItemAtPosition(position);

                String boardId = map.get("Id");
                String boardName = map.get("Name");
                ServiceBoard serviceBoard = new ServiceBoard();
                serviceBoard.setBoardId(Integer.valueOf(boardId));
                serviceBoard.setName(boardName);
                boolean isExisted = false;
                // Duplicates are matched by board name, not by id, which is the same test getView
                // uses to colour picked boards.
                if (selectedBoards != null) {
                    for (int i = 0; i < selectedBoards.size(); i++) {
                        if (boardName.equals(selectedBoards.get(i).getName())) {
                            isExisted = true;
                            break;
                        }
                    }
                } else {
                    // A missing incoming list starts empty, so the add below always has a list to
                    // extend.
                    selectedBoards = new ArrayList<ServiceBoard>();
                }

                // On a duplicate the activity stays open so the user can pick another board. Only
                // a new board ends the screen.
                if (isExisted) {
                    Toast.makeText(ServiceBoardsActivity.this, "您已添加了该商圈,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    selectedBoards.add(serviceBoard);
                    System.out.println("arraylist" + selectedBoards);
                    // The caller receives this intent as result data carrying the extended board
                    // list and the building list; the class set here does not start any activity.
                    Intent intent = new Intent(ServiceBoardsActivity.this,
                            VillageShopActivity.class);
                    intent.putExtra("boards", selectedBoards);
                    intent.putExtra("buildings", selectedBuildings);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void initViews() {
        regionListView = (ListView) findViewById(R.id.ejlistView);
        boardListView = (ListView) findViewById(R.id.subListView);
        titleLeftView = findViewById(R.id.iv_title_left);
    }

    private void bindClickListeners() {
        titleLeftView.setOnClickListener(this);
    }

    /**
     * Builds a new adapter over regionList on each call, binding "Name" to tv_boardname. Calling
     * it before any load shows an empty list.
     */
    private void refreshRegionAdapter() {
        if (regionList == null) regionList = new ArrayList();
        SimpleAdapter regionListAdapter = new SimpleAdapter(this, regionList,
                R.layout.serviceboard_listitem, new String[]{"Name"},
                new int[]{R.id.tv_boardname}) {
            /**
             * 重写getView方法让被选中的item有对应的效果
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Guards the lookup so a position past the end of regionList keeps the default
                // look.
                if (regionList.size() > position) {
                    Map data = (Map) regionList.get(position);
                    TextView tv_boardname = (TextView) view.findViewById(R.id.tv_boardname);
                    // The checked region gets a white background and title_bar text; every other
                    // row uses the list selector background and black text.
                    if (data.get("IsChecked") != null && (Boolean) data.get("IsChecked")) {
                        view.setBackgroundResource(com.just.library.R.color.white);
                        tv_boardname.setTextColor(getResources().getColor(R.color.title_bar));
                    } else {
                        view.setBackgroundResource(R.drawable.listitem_selector);
                        tv_boardname.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                return view;
            }
        };
        regionListView.setAdapter(regionListAdapter);
    }

    /**
     * Both success and failure end in refreshRegionAdapter, so the left list is always attached
     * even when the request fails.
     */
    private void loadRegions() {
        GetRegionsRequest getRegionsRequest = new GetRegionsRequest();
        getRegionsRequest.setCity(app.getCity());
        ApiCache.getCommonAction().getRegions(getRegionsRequest).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int code, String codeText, BaseNetResponse commonResponse) {
                handleRegionsFailure(code, codeText, (GetRegionsResponse) commonResponse);
            }

            @Override
            public void onSuccess(BaseNetResponse commonResponse) {
                handleRegionsSuccess((GetRegionsResponse) commonResponse);
            }

            public void handleRegionsSuccess(GetRegionsResponse regionsResponse) {
                // A null region list adds nothing. Each region starts unchecked, so no row is
                // highlighted until the user taps one.
                if (regionsResponse.getRegions() != null) {
                    for (int i = 0; i < regionsResponse.getRegions().size(); i++) {
                        Region region = regionsResponse.getRegions().get(i);
                        String regionName = region.getName();
                        String code = region.getCode();
                        Map map = new HashMap();
                        map.put("Name", regionName);
                        map.put("Code", code);
                        map.put("IsChecked", false);
                        regionList.add(map);
                    }
                }
                refreshRegionAdapter();
            }

            public void handleRegionsFailure(int code, String message, GetRegionsResponse regionsResponse) {
                // Code 1 shows the no_data string, code 2 a fixed failure text, and any other code
                // the server's message. No toast is shown while the activity is finishing.
                if (!isFinishing()) {
                    if (code == 1) {
                        Toast.makeText(ServiceBoardsActivity.this, getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    } else if (code == 2) {
                        Toast.makeText(ServiceBoardsActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ServiceBoardsActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
                refreshRegionAdapter();
            }
        });
    }

    /**
     * Rebuilds the board adapter over boardList. Boards whose name is already in selectedBoards
     * are coloured title_bar and the rest black, so earlier picks stand out.
     */
    private void refreshBoardAdapter() {
        if (boardList == null) boardList = new ArrayList();
        SimpleAdapter boardListAdapter = new SimpleAdapter(this, boardList,
                R.layout.search_village_list_item, new String[]{"Name"},
                new int[]{R.id.tv_villagename}) {
            /**
             * 重写getView方法让已添加的商圈显示不同的颜色
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                boolean isExisted = false;
                View view = super.getView(position, convertView, parent);
                if (boardList.size() > position) {
                    Map data = (Map) boardList.get(position);
                    String boardName = (String) data.get("Name");
                    TextView textName = (TextView) view.findViewById(R.id.tv_villagename);
                    // With no selected list every board is drawn black.
                    if (selectedBoards != null) {
                        for (int i = 0; i < selectedBoards.size(); i++) {
                            if (boardName.equals(selectedBoards.get(i).getName())) {
                                isExisted = true;
                                break;
                            }
                        }
                    }
                    if (isExisted) {
                        textName.setTextColor(getResources().getColor(R.color.title_bar));
                    } else {
                        textName.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                return view;
            }
        };
        boardListView.setAdapter(boardListAdapter);
    }

    /**
     * Fetches the boards of the given region in the app's current city and redraws the right list
     * from the callback.
     */
    private void loadBoards(String regionCode) {
        GetBoardsRequest getBoardsRequest = new GetBoardsRequest();
        getBoardsRequest.setCity(app.getCity());
        getBoardsRequest.setRegionCode(regionCode);
        ApiCache.getCommonAction().getBoards(getBoardsRequest).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int code, String codeText, BaseNetResponse commonResponse) {
                handleBoardsFailure(code, codeText, (GetBoardsResponse) commonResponse);
            }

            @Override
            public void onSuccess(BaseNetResponse commonResponse) {
                handleBoardsSuccess((GetBoardsResponse) commonResponse);
            }

            public void handleBoardsSuccess(GetBoardsResponse boardsResponse) {
                // A fresh list on each success drops the previous region's boards instead of
                // appending to them.
                boardList = new ArrayList();
                if (boardsResponse.getBoards() != null) {
                    for (int i = 0; i < boardsResponse.getBoards().size(); i++) {
                        CommonBoard board = boardsResponse.getBoards().get(i);
                        String boardName = board.getName();
                        // The id is stored as a string so every map value is a String, which is
                        // the form the board click handler casts to.
                        String boardId = String.valueOf(board.getId());
                        Map map = new HashMap();
                        map.put("Name", boardName);
                        map.put("Id", boardId);
                        boardList.add(map);
                    }
                }
                refreshBoardAdapter();
            }

            public void handleBoardsFailure(int code, String message, GetBoardsResponse boardsResponse) {
                // Codes 1 and 2 empty the board list. Any other code keeps the previous region's
                // boards on screen while the toast shows.
                if (code == 1) {
                    boardList = new ArrayList();
                    if (!isFinishing())
                        Toast.makeText(ServiceBoardsActivity.this, getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                } else if (code == 2) {
                    boardList = new ArrayList();
                    if (!isFinishing())
                        Toast.makeText(ServiceBoardsActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isFinishing())
                        Toast.makeText(ServiceBoardsActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                // Rebuilds the adapter in every branch so the emptied list is also drawn.
                refreshBoardAdapter();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back view is handled. Finishing without setResult leaves the caller
        // with the default cancelled result.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            default:
                break;
        }
    }
}
