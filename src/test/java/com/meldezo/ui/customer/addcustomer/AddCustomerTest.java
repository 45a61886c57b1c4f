/*
 * Drives AddCustomerActivity against the session's backend and reads the stored rows from its
 * customers table. An edit is reached through the 编辑 button of CustomerDetailActivity, and the
 * form it starts is built with openStarted. A new customer's form is opened directly. The seed
 * holds three customers, so a new one is expected as CustomerId 4, and refused submits leave the
 * count at 3.
 */
package com.meldezo.ui.customer.addcustomer;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.idle;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.customer.detail.CustomerDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Adding or editing a customer: an edit from the detail is stored and shown, a new customer is stored, the checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class AddCustomerTest {

    private BrokerSession session;

    /**
     * session stays null when login throws inside a test, so it is closed only when set.
     */
    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void editFromTheDetailIsStoredAndShown() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // ID:1 appearing means the detail has loaded customer 1 before 编辑 is tapped.
        Activity detail = session.open(CustomerDetailActivity.class, new Intent().putExtra("customerId", 1));
        waitFor(() -> find(detail.getWindow().getDecorView(), "ID:1") != null);
        tap(detail.getWindow().getDecorView(), "编辑");
        Activity edit = session.openStarted(detail);
        // The form opened from the detail starts filled from the stored customer.
        assertEquals("张先生", text(edit, R.id.et_customer_name));

        ((EditText) edit.findViewById(R.id.et_remark_content)).setText("改约周末看房");
        edit.findViewById(R.id.btn_submit).performClick();

        // The toast, the stored RemarkInfo and the text on the detail are checked only after the
        // form finishes.
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("改约周末看房", customer(1).getString("RemarkInfo"));
        waitFor(() -> find(detail.getWindow().getDecorView(), "改约周末看房") != null);
    }

    @Test
    public void newCustomerIsStoredWithItsRequirement() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity add = session.open(AddCustomerActivity.class, new Intent());
        fill(add, "周先生", "13911110009", "想租学区房");
        // The areas of the first tab, 租房
        ((EditText) add.findViewById(R.id.et_min_area)).setText("80");
        ((EditText) add.findViewById(R.id.et_max_area)).setText("100");
        add.findViewById(R.id.btn_submit).performClick();

        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = customer(4);
        assertEquals("周先生", stored.getString("RemarkName"));
        // "1001" is the id behind the broker01 login, the same id the follow-up tests expect.
        assertEquals("1001", stored.getString("BrokerId"));
        JSONArray requirements = stored.getJSONArray("CustomerRequirementList");
        // The rent tab's minimum area is stored as LowArea of the first requirement.
        assertEquals(80, requirements.getJSONObject(0).getIntValue("LowArea"));
    }

    @Test
    public void badInputIsRefusedBeforeAnyCall() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity add = session.open(AddCustomerActivity.class, new Intent());
        // 1391111000 has ten digits, so the length check refuses it.
        fill(add, "周先生", "1391111000", "想租学区房");
        add.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("手机号码长度不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_customer_phone_number)).setText("13911110009");
        // The areas of the first tab, 租房
        ((EditText) add.findViewById(R.id.et_min_area)).setText("120");
        ((EditText) add.findViewById(R.id.et_max_area)).setText("100");
        // With the phone fixed, a minimum of 120 above the maximum of 100 trips the area check.
        add.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("租房最小面积必须小于最大面积", ShadowToast.getTextOfLatestToast());

        assertFalse(add.isFinishing());
        // Neither refused submit added a row.
        assertEquals(3, session.backend.table("customers").size());
    }

    /**
     * Sets the name, phone and remark and picks the rb_man radio button; both new-customer tests
     * need these fields.
     */
    private static void fill(Activity add, String name, String tel, String remark) {
        ((EditText) add.findViewById(R.id.et_customer_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_customer_phone_number)).setText(tel);
        ((EditText) add.findViewById(R.id.et_remark_content)).setText(remark);
        add.findViewById(R.id.rb_man).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Finds a stored row by CustomerId with a linear scan; when none matches, an AssertionError
     * names the id.
     */
    private JSONObject customer(int id) {
        for (Object row : session.backend.table("customers")) {
            if (((JSONObject) row).getIntValue("CustomerId") == id) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError("no customer " + id);
    }
}
