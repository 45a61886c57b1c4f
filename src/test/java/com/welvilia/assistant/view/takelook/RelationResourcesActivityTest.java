/*
 * Exercises RelationResourcesActivity in its two modes, each opened through
 * AddTakeLookActivityTest.pick so that the picker receives the intent the take-look screen really
 * sends. The customer picker starts with three rows, and each filter is applied on top of the
 * previous ones. The house picker refuses to return an empty selection.
 */
package com.welvilia.assistant.view.takelook;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static com.welvilia.assistant.view.takelook.AddTakeLookActivityTest.menuRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The take-look's pickers: the customer list narrowed by mine, trade and keyword; houses must be chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class RelationResourcesActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void theCustomerListNarrowsToMineThenATradeThenAKeyword() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        RelationResourcesActivity picker = AddTakeLookActivityTest.pick(open(), R.id.tv_relation_customer_res);
        RecyclerView rows = picker.findViewById(R.id.rv_relation);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // Limiting to my resources keeps two of the three customers.
        picker.findViewById(R.id.tv_my_resources).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        picker.findViewById(R.id.tv_transaction).performClick();
        // The trade filter opens a drop-down; row 2 leaves one customer, showing that the filters
        // narrow together rather than replace each other.
        menuRow(R.id.rv_menu, 2).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        EditText search = picker.findViewById(R.id.et_search);
        // The keyword is applied only when the search IME action fires. "王" matches no remaining
        // customer, so the empty-state view is shown instead of rows.
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> picker.findViewById(R.id.tv_def_no_resource).getVisibility() == View.VISIBLE);
    }

    @Test
    public void housesMustBeChosenBeforeSaving() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        RelationResourcesActivity picker = AddTakeLookActivityTest.pick(open(), R.id.tv_relation_houses);
        RecyclerView rows = picker.findViewById(R.id.rv_relation);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // With nothing chosen, save shows the toast and the picker stays open, so no result goes
        // back to the take-look screen.
        picker.findViewById(R.id.tv_save).performClick();
        assertEquals("请至少选择一套房源", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    private static AddTakeLookActivity open() throws Exception {
        return AddTakeLookActivityTest.open();
    }
}
