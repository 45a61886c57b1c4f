/*
 * Edits two lists, service boards and service buildings, and returns one of them to the caller.
 * Both lists arrive as serializable intent extras and are shown through BoardAdapter and
 * BuildingAdapter. They grow by launching ServiceBoardsActivity or SearchVillageActivity with both
 * lists, whose result replaces them, and they shrink when an item is tapped and its removal
 * confirmed. The servicetype extra picks which section and title are shown and which list Save
 * returns.
 */
package com.meldezo.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBoard;
import com.meldezo.model.common.ServiceBuilding;
import com.meldezo.ui.adapter.BoardAdapter;
import com.meldezo.ui.adapter.BuildingAdapter;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.view.GrapeListView;

import java.util.ArrayList;

public class VillageShopActivity extends BaseActivity implements View.OnClickListener {

	private GrapeListView shopListView;
	private GrapeListView villageListView;
	private Button addShopButton;
	private Button addVillageButton;
	/**
	 * Start as the intent's lists or as empty lists; onActivityResult replaces them with the lists
	 * a child screen returns.
	 */
	private ArrayList<ServiceBoard> boards = null;
	private ArrayList<ServiceBuilding> buildings = null;
	private BoardAdapter boardAdapter;
	private BuildingAdapter buildingAdapter;
	/**
	 * Set by an item click just before confirmRemove, which checks it to decide which list to
	 * edit.
	 */
	private String listType;
	private View titleLeftView;
	private Button saveButton;

	private String serviceType;

	/**
	 * Used both as intent extra keys and as the values of listType.
	 */
	private String boardsKey = "boards";
	private String buildingsKey = "buildings";

	/**
	 * One request code serves both child screens, so onActivityResult treats their results alike.
	 */
	private final int requestCode = 1;
	private RelativeLayout boardsLayout;
	private RelativeLayout villageLayout;
	private TitleView titleView;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.activity_villageshop);

		Intent it = getIntent();

		if (it.getSerializableExtra(boardsKey) == null) {
			boards = new ArrayList<>();
		} else {
			boards = (ArrayList<ServiceBoard>) it.getSerializableExtra(boardsKey);
		}
		if (it.getSerializableExtra(buildingsKey) == null) {
			buildings = new ArrayList<>();
		} else {
			buildings = (ArrayList<ServiceBuilding>) it.getSerializableExtra(buildingsKey);
		}
		it.getParcelableArrayListExtra(buildingsKey);

		serviceType = it.getStringExtra("servicetype");

		bindViews();
		refreshAdapters();
		setClickListeners();

		// "board" shows the boards section; any other value that is not empty and not "null" shows
		// the village section; null, empty or "null" leaves visibility as the layout sets it.
		if (serviceType != null && !serviceType.equals("null") && !serviceType.equals("")) {
			if (serviceType.equals("board")) {
				titleView.setTitleName(getResources().getString(R.string.text_service_board));
				boardsLayout.setVisibility(View.VISIBLE);
				villageLayout.setVisibility(View.GONE);
			} else {
				titleView.setTitleName(getResources().getString(R.string.text_service_village));
				boardsLayout.setVisibility(View.GONE);
				villageLayout.setVisibility(View.VISIBLE);
			}
		}

		shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Records which list was tapped so the removal dialog edits the right one.
				listType = boardsKey;
				confirmRemove(position);

			}
		});

		villageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				listType = buildingsKey;
				confirmRemove(position);

			}
		});

	}

	private void bindViews() {
		shopListView = (GrapeListView) findViewById(R.id.lv_myshop);
		villageListView = (GrapeListView) findViewById(R.id.lv_myvillage);
		addShopButton = (Button) findViewById(R.id.ibtn_shop_add);
		addVillageButton = (Button) findViewById(R.id.ibtn_vill_add);
		titleLeftView = findViewById(R.id.iv_title_left);
		saveButton = (Button) findViewById(R.id.ib_villshop_save);
		boardsLayout = (RelativeLayout) findViewById(R.id.rl_boards);
		villageLayout = (RelativeLayout) findViewById(R.id.rl_village);
		titleView = (TitleView) findViewById(R.id.tv_title);
	}

	private void setClickListeners() {
		addShopButton.setOnClickListener(this);
		addVillageButton.setOnClickListener(this);
		titleLeftView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ib_villshop_save:
			// Save does nothing when servicetype is null, empty or "null".
			if (serviceType != null && !serviceType.equals("null") && !serviceType.equals("")) {
				if (serviceType.equals("board")) {
					submitBoards();
				} else {
					submitBuildings();
				}
			}
			break;

		case R.id.ibtn_shop_add:
			intent = new Intent(this, ServiceBoardsActivity.class);
			// Both lists go to the child screen so it can return both, and onActivityResult reads
			// both back.
			intent.putExtra(boardsKey, (ArrayList) boardAdapter.getItems());
			intent.putExtra(buildingsKey, (ArrayList) buildingAdapter.getItems());
			startActivityForResult(intent, this.requestCode);
			break;
		case R.id.ibtn_vill_add:
			intent = new Intent(this, SearchVillageActivity.class);
			intent.putExtra(boardsKey, (ArrayList) boardAdapter.getItems());
			intent.putExtra(buildingsKey, (ArrayList) buildingAdapter.getItems());
			// Only the village search receives the houseType extra.
			intent.putExtra("houseType", "building");
			startActivityForResult(intent, this.requestCode);
			break;

		case R.id.iv_title_left:
			finish();
			break;


		default:
			break;
		}
	}

	/**
	 * Rebuilds each adapter from its list when that list is non-null; a null list leaves the
	 * previous adapter and button state unchanged.
	 */
	private void refreshAdapters() {
		if (null != boards) {
			boardAdapter = new BoardAdapter(this);
			boardAdapter.addItems(boards);
			shopListView.setAdapter(boardAdapter);
			// The add button shows for 0 to 2 items and hides at 3 or more, the same rule
			// confirmRemove applies after a removal.
			if (boards.size() < 3) {
				addShopButton.setVisibility(View.VISIBLE);
			} else {
				addShopButton.setVisibility(View.GONE);
			}
		}
		if (null != buildings) {
			buildingAdapter = new BuildingAdapter(this);
			buildingAdapter.addItems(buildings);
			villageListView.setAdapter(buildingAdapter);
			if (buildings.size() < 3) {
				addVillageButton.setVisibility(View.VISIBLE);
			} else {
				addVillageButton.setVisibility(View.GONE);
			}
		}
	}

	protected void confirmRemove(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		if (listType.equals(boardsKey)) {
			builder.setMessage(this.getResources().getString(R.string.dialog_remove_boards));
			builder.setTitle(this.getResources().getString(R.string.warning));
			builder.setPositiveButton(this.getResources().getText(R.string.dialog_quit),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Removal happens only on the positive button; the negative button
							// just dismisses.
							boards.remove(position);
							// Pushes the shortened list into the adapter, then recomputes the add
							// button; for example removing one of 3 boards leaves 2 and shows the
							// button again.
							boardAdapter.setItems(boards);
							if (boardAdapter.getItems().size() < 3) {
								addShopButton.setVisibility(View.VISIBLE);
							} else {
								addShopButton.setVisibility(View.GONE);
							}
						}
					});
			builder.setNegativeButton(this.getResources().getText(R.string.dialog_not_quit),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();

		} else {
			builder.setMessage(this.getResources().getString(R.string.dialog_remove_village));
			builder.setTitle(this.getResources().getString(R.string.warning));
			builder.setPositiveButton(this.getResources().getText(R.string.dialog_quit),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The same removal path, applied to buildings.
							buildings.remove(position);
							buildingAdapter.setItems(buildings);
							if (buildingAdapter.getItems().size() < 3) {
								addVillageButton.setVisibility(View.VISIBLE);
							} else {
								addVillageButton.setVisibility(View.GONE);
							}
						}
					});
			builder.setNegativeButton(this.getResources().getText(R.string.dialog_not_quit),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();

		}

	}

	private void submitBoards() {
		// Saving needs at least one board; otherwise a toast is shown and the screen stays open.
		if (null != boardAdapter && null != boardAdapter.getItems() && boardAdapter.getItems().size() != 0) {
			Intent intent = new Intent();
			// The caller receives servicetype "board" and the list under boardsKey with RESULT_OK.
			intent.putExtra("servicetype", "board");
			intent.putExtra(boardsKey, (ArrayList) boardAdapter.getItems());
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Toast.makeText(this, "所属商圈不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	private void submitBuildings() {
		if (null != buildingAdapter && null != buildingAdapter.getItems() && buildingAdapter.getItems().size() != 0) {
			Intent i = new Intent();
			// Any servicetype other than "board" ends here, and the result always reports
			// "village".
			i.putExtra("servicetype", "village");
			i.putExtra(buildingsKey, (ArrayList) buildingAdapter.getItems());
			setResult(RESULT_OK, i);
			finish();
		} else {
			Toast.makeText(this, "主营小区不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only accepted results for this request code replace the lists; a cancelled child leaves
		// them as they were.
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			// If an extra is missing, the field becomes null and refreshAdapters leaves that
			// adapter as it was.
			boards = (ArrayList<ServiceBoard>) data.getSerializableExtra(boardsKey);
			buildings = (ArrayList<ServiceBuilding>) data.getSerializableExtra(buildingsKey);
			refreshAdapters();
		}
	}

}
