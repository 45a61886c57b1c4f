/*
 * Collects details of a house sale, computes the taxes through a presenter and shows the breakdown
 * in a list screen. The activity reads an optional preset input from its intent and fills the form
 * with it. Holding time and ownership state are chosen in ListHintJavaActivity, and the picks come
 * back as EventBus events that write the chosen label into the form. The calculate button stays
 * disabled until area, total price, holding time and ownership state all have text. A click parses
 * the form into an input bean, runs the calculation and opens the result list; a later
 * PayTaxesEvent posts the last input and result back and closes the screen.
 */
package com.meldezo.ui.main.calculator.paytaxescounter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.meldezo.base.BaseActivity
import com.meldezo.borker.R
import com.meldezo.widget.TitleView
import com.meldezo.ui.main.calculator.listhint.ListHintAgeEventBusBean
import com.meldezo.ui.main.calculator.listhint.ListHintBean
import com.meldezo.ui.main.calculator.listhint.ListHintCountEventBusBean
import com.meldezo.ui.main.calculator.listhint.ListHintJavaActivity
import com.meldezo.utils.calculator.SfjsUtils
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import unnamed.PayTaxesCalculator
import unnamed.PayTaxesEvent
import org.greenrobot.eventbus.Subscribe

class PayTaxesCounterActivity : BaseActivity(), PayTaxesCounterContract.PayTaxesCounterView {

    companion object {
        val keyIsReturn = "KEY_IS_RETURN"
        val keyInputBean = "KEY_PAYTAXESCOUNTER_INPUT_BEAN"

        fun start(context: Context) {
            val i = Intent(context, PayTaxesCounterActivity::class.java)
            context.startActivity(i)
        }

        /**
         * Sets the return flag to true and attaches the preset input, which onCreate reads back to
         * prefill the form; start sends neither, so the flag stays false and nothing is prefilled.
         */
        fun startWithInput(context: Context, payTaxesCounterInputBean: PayTaxesCounterContract.PayTaxesCounterInputBean?) {
            val i = Intent(context, PayTaxesCounterActivity::class.java)
            i.putExtra(keyIsReturn, true)
            i.putExtra(keyInputBean, payTaxesCounterInputBean)
            context.startActivity(i)
        }
    }

    /**
     * Holds the preset from the intent at first, then is replaced by the input of each calculate
     * click; postPayTaxesCounterEventBus sends whichever is current.
     */
    private var inputBean: PayTaxesCounterContract.PayTaxesCounterInputBean? = null
    /**
     * Passed unchanged to every ListHintJavaActivity launch.
     */
    private var isReturn: Boolean = false
    /**
     * Null until the first calculate click, then overwritten on each click.
     */
    private var taxResult: PayTaxesCounterContract.PayTaxesCounterOutputBean? = null
    private var presenter: PayTaxesCounterContract.PayTaxesCounterPresenter? = null
    private var textWatcher: TextWatcher? = null
    private val calculationBtn by lazy { findViewById<Button>(R.id.calculationBtn) }
    private val rb_residence_general by lazy { findViewById<RadioButton>(R.id.rb_residence_general) }
    private val et_house_area by lazy { findViewById<EditText>(R.id.et_house_area) }
    private val et_house_money_total by lazy { findViewById<EditText>(R.id.et_house_money_total) }
    private val et_house_possess_time by lazy { findViewById<TextView>(R.id.et_house_possess_time) }
    private val et_et_house_possess_state by lazy { findViewById<TextView>(R.id.et_et_house_possess_state) }
    private val tv_house_buy_value by lazy { findViewById<EditText>(R.id.tv_house_buy_value) }
    private val titleview by lazy { findViewById<TitleView>(R.id.titleview) }

    private fun getContentView(): View = findViewById(android.R.id.content)

    /**
     * Casts to the presenter contract type and hands it to bindPresenter; the presenter used for
     * calculation is the one created in initPresenter.
     */
    override fun setPresenter(presenter: Any?) {
        bindPresenter(presenter as PayTaxesCounterContract.PayTaxesCounterPresenter?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_taxes_counter)

        // Registration lets the @Subscribe methods below receive picker results and PayTaxesEvent
        // from onCreate until onDestroy.
        EventBus.getDefault().register(this)

        inputBean = intent.getParcelableExtra(keyInputBean)
        isReturn = intent.getBooleanExtra(keyIsReturn, false)
        initPresenter()
        // Prefills only when started through startWithInput with a non-null bean.
        if (inputBean != null) {
            showInputBean(inputBean!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so events stop reaching an activity that is being destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Checks the four required fields in order and disables the button at the first empty one;
     * original cost and the residence radio are optional and never affect it.
     */
    private fun updateCalculateButton() {
        if (getContentView().findViewById<EditText>(R.id.et_house_area).text.toString().length == 0) {
            calculationBtn.isEnabled = false
        } else if (getContentView().findViewById<EditText>(R.id.et_house_money_total).text.toString().length == 0) {
            calculationBtn.isEnabled = false
        } else if (getContentView().findViewById<TextView>(R.id.et_house_possess_time).text.toString().length == 0) {
            calculationBtn.isEnabled = false
        } else if (getContentView().findViewById<TextView>(R.id.et_et_house_possess_state).text.toString().length == 0) {
            calculationBtn.isEnabled = false
        } else
            calculationBtn.isEnabled = true
    }

    override fun initViews() {

    }

    fun bindPresenter(presenter: PayTaxesCounterContract.PayTaxesCounterPresenter?) {

    }

    private fun initPresenter() {
        // Must run before any calculate click, because that click dereferences presenter with !!.
        presenter = PayTaxesCalculator()
        initListeners()
    }

    fun showInputBean(inputBean: PayTaxesCounterContract.PayTaxesCounterInputBean) {
        rb_residence_general.isChecked = inputBean.isGeneral
        et_house_area.setText("" + inputBean.houseArea)
        et_house_money_total.setText("" + inputBean.totalPrice)
        // Maps a year count onto the three holding-time labels: below 2, 2 to 4, and 5 or more;
        // for example houseAge 3 shows the FULL_TWO_NOT_FIVE label, which the calculate click maps
        // back to that entry's houseAge.
        if (inputBean.houseAge < 2) {
            et_house_possess_time.setText(HouseAgeEnum.NOT_TWO.listName)
        } else if (inputBean.houseAge < 5) {
            et_house_possess_time.setText(HouseAgeEnum.FULL_TWO_NOT_FIVE.listName)
        } else {
            et_house_possess_time.setText(HouseAgeEnum.FULL_FIVE.listName)
        }
        if (inputBean.isSoleHouse) {
            et_et_house_possess_state.setText(HouseCountEnum.SOLE_HOUSE.listName)
        } else {
            et_et_house_possess_state.setText(HouseCountEnum.NOT_SOLE_HOUSE.listName)
        }
        tv_house_buy_value.setText("" + inputBean.originalCost)

        // The two picker fields have no text watcher, so this explicit call is what rechecks the
        // button after they are filled.
        updateCalculateButton()
    }

    @Subscribe
    fun onEvent(listHintBean: ListHintAgeEventBusBean) {
        // The field text becomes the chosen name, which the calculate click later matches against
        // the HouseAgeEnum labels.
        getContentView().findViewById<TextView>(R.id.et_house_possess_time).setText(listHintBean.name)
        updateCalculateButton()
    }

    @Subscribe
    fun onEvent(listHintBean: ListHintCountEventBusBean) {
        getContentView().findViewById<TextView>(R.id.et_et_house_possess_state).setText(listHintBean.name)
        updateCalculateButton()
    }

    private fun initListeners() {
        // Shared across clicks: keeps the last matched value when no house count entry matches
        var isSoleHouse = false
        // Tapping the title view closes the activity; the other two listener arguments are left
        // null.
        titleview.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        }, null, null)

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only onTextChanged reacts, rechecking the button on every edit of the watched
            // fields.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCalculateButton()
            }
        }
        getContentView().findViewById<EditText>(R.id.et_house_area).addTextChangedListener(textWatcher)

        getContentView().findViewById<TextView>(R.id.et_house_possess_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val list = ArrayList<ListHintBean>()
                // Each list entry pairs a holding-time label with its houseAge number as text.
                for (hae in HouseAgeEnum.values()) {
                    list.add(ListHintBean(hae.listName, "" + hae.houseAge))
                }
                ListHintJavaActivity.launch(activity, list, isReturn, ListHintJavaActivity.TYPE_AGE)
            }
        })
        getContentView().findViewById<TextView>(R.id.et_et_house_possess_state).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val list = ArrayList<ListHintBean>()
                // Each list entry pairs an ownership label with its houseCount number as text.
                for (hce in HouseCountEnum.values()) {
                    list.add(ListHintBean(hce.listName, "" + hce.houseCount))
                }
                ListHintJavaActivity.launch(activity, list, isReturn, ListHintJavaActivity.TYPE_COUNT)
            }
        })
        getContentView().findViewById<EditText>(R.id.et_house_area).addTextChangedListener(textWatcher)
        getContentView().findViewById<EditText>(R.id.et_house_money_total).addTextChangedListener(textWatcher)
        getContentView().findViewById<Button>(R.id.calculationBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button is enabled only when this field and the money field are non-empty,
                // and the click is ignored when either is not a number or the area is zero.
                var areaTotal = getContentView().findViewById<EditText>(R.id.et_house_area).text.toString().toDoubleOrNull()?.takeIf { it != 0.0 } ?: return
                var houseValue = getContentView().findViewById<EditText>(R.id.et_house_money_total).text.toString().toDoubleOrNull() ?: return
                // The residence counts as general unless rb_residence_not_general is the checked
                // button, so a group with nothing checked also gives true.
                var isResidence = !(getContentView().findViewById<RadioGroup>(R.id.rg_residence).checkedRadioButtonId ==
                        getContentView().findViewById<RadioButton>(R.id.rb_residence_not_general).id)
                var purValue =
                    if (getContentView().findViewById<EditText>(R.id.tv_house_buy_value).text.toString().length == 0)
                        0.0
                    else
                        getContentView().findViewById<EditText>(R.id.tv_house_buy_value).text.toString().toDouble()
                // Finds the enum entry whose label equals the field text; if no label matches, age
                // stays 0.
                var age = 0
                for (hae in HouseAgeEnum.values()) {
                    if (getContentView().findViewById<TextView>(R.id.et_house_possess_time).text.toString() == hae.listName) {
                        age = hae.houseAge
                    }
                }
                for (hce in HouseCountEnum.values()) {
                    if (getContentView().findViewById<TextView>(R.id.et_et_house_possess_state).text.toString() == hce.listName) {
                        // A sole house means houseCount equals 1; with no matching label the value
                        // from an earlier click, or false, is kept.
                        isSoleHouse = hce.houseCount == 1
                    }
                }
                inputBean = PayTaxesCounterContract.PayTaxesCounterInputBean(houseValue, purValue, age, isResidence, areaTotal, isSoleHouse)

                // Stored so postPayTaxesCounterEventBus can send it back together with the input.
                taxResult = presenter!!.calculate(inputBean!!)

                // Opens ListHintJavaActivity in TYPE_IMMEDIATE_USE mode with the tax rows, plus a
                // value from SfjsUtils.getSfjs built from the area and the price per unit of area;
                // the total is multiplied by 10000 first, so a total of 300 over an area of 100
                // gives 300 * 10000 / 100 = 30000.
                ListHintJavaActivity.launch(activity, buildHintList(taxResult!!,isSoleHouse),isReturn,ListHintJavaActivity.TYPE_IMMEDIATE_USE, SfjsUtils.getSfjs(areaTotal.toFloat(), (houseValue * 10000 / areaTotal).toFloat()))
            }
        })
    }

    // Hands the current input and result back to the caller, then closes this screen
    @Subscribe
    fun postPayTaxesCounterEventBus(payTaxesEventBus: PayTaxesEvent) {
        // Both !! assume a calculation has already run here, since taxResult is only set by the
        // calculate click.
        EventBus.getDefault().post(PayTaxesCounterContract.PayTaxesCounterEventBus(inputBean!!, taxResult!!))
        finish()
    }

    private fun buildHintList(result: PayTaxesCounterContract.PayTaxesCounterOutputBean,isSoleHouse:Boolean):ArrayList<ListHintBean>{
        val list = ArrayList<ListHintBean>()
        // Each row pairs a label with an amount formatted by "#.00", which keeps two decimals and
        // drops a leading zero, so 1234.5 becomes 1234.50 and 0.5 becomes .50, followed by the
        // yuan sign; this row adds the added-value tax and the addition tax.
        list.add(ListHintBean("增值税及附加",DecimalFormat("#.00").format(result.addedValueTax.value + result.additionTax.value) + "元"))
        list.add(ListHintBean("个人所得税", DecimalFormat("#.00").format(result.individualIncomeTax.value) + "元"))
        list.add(ListHintBean("契税 " + "(首套)", DecimalFormat("#.00").format(result.oneDeedTax.value) + "元"))
        // The total adds all four unrounded amounts before formatting, so it can differ in the
        // last digit from the sum of the rounded rows above.
        val dfResult = DecimalFormat("#.00").format(result.addedValueTax.value + result.additionTax.value + result.oneDeedTax.value + result.individualIncomeTax.value) + "元"
        list.add(ListHintBean("合计: ",dfResult))
        return list

    }

}
