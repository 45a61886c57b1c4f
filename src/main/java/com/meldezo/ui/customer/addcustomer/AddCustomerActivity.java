/*
 * Hosts the customer form: onCreate places a new AddCustomerFragment in the content container and
 * passes it the launching intent's extras as arguments. launch opens the screen and stores a
 * customer detail under its simple class name when editing, or null for a new customer.
 */
package com.meldezo.ui.customer.addcustomer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.customer.GetCustomerDetailResponse;

/**
 * 添加客户界面
 */
public class AddCustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        // On recreation the fragment manager has already restored the fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        Fragment fragment = new AddCustomerFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * 跳转至添加界面
     *
     * @param context 上下文
     */
    public static void launch(Context context) {
        launch(context, null);
    }

    /**
     * 跳转至添加/编辑界面
     *
     * @param context 上下文
     */
    public static void launch(Context context, GetCustomerDetailResponse detail) {
        Intent intent = new Intent(context, AddCustomerActivity.class);
        intent.putExtra(GetCustomerDetailResponse.class.getSimpleName(), detail);
        context.startActivity(intent);
    }
}
