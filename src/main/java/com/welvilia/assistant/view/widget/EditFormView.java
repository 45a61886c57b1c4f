/*
 * Builds one form row from a data-bound layout: a title, an editable field, a read-only text that
 * mirrors the field, and a unit label that can carry a right arrow. The constructor inflates and
 * binds the views, reads the XML attributes into fields, and then setupViews pushes those fields
 * into the views. That order matters, because setupViews needs both the views and the attributes.
 * After construction, a text watcher keeps inputContent equal to what is typed, and the public
 * setters write to both the field and the display text.
 */
package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldezo.borker.R;

import unnamed.DecimalInputFilter;
import unnamed.EditFormItemBinding;
import android.databinding.DataBindingUtil;

public class EditFormView extends FrameLayout {
    private final Context context;
    private final EditFormItemBinding binding;

    private String title;
    private String hint;
    private String inputContent;
    private int inputTextSize;
    /**
     * Fallback for the three text sizes, which are read as whole numbers and applied as dip.
     */
    int defaultTextSize = 14;
    private boolean showArrow;
    TextView titleView;
    EditText inputView;
    TextView displayView;
    DrawableTextView unitView;
    private String unit;
    private boolean editable;
    private boolean displayOnly;
    private boolean numericInput;
    private boolean needTitle;


    private int titleSize;

    private int hintColor;

    private int unitColor;
    private int unitSize;
    private int inputTextColor;
    private int titleColor;
    private Drawable arrowDrawable;
    private String errorHint;

    /**
     * Sets both focus flags, whereas setupViews at construction sets only setFocusable.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        inputView.setFocusable(editable);
        inputView.setFocusableInTouchMode(editable);
    }

    /**
     * Only stores the flag; title visibility is decided in setupViews, which has already run by
     * the time this can be called.
     */
    public void setNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
    }

    public EditFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the inflated layout becomes a child of this frame.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_edit_form, this, true);
        bindViews();
        readAttributes(attrs);
        setupViews();
    }

    public String getErrorHint() {
        return errorHint;
    }

    public void setErrorHint(String errorHint) {
        this.errorHint = errorHint;
        // The same error goes to both views, since either one may be the visible one.
        this.inputView.setError(errorHint);
        this.displayView.setError(errorHint);
    }

    private void bindViews() {
        inputView = binding.editContent;
        titleView = binding.editTitle;
        unitView = binding.unitText;
        displayView = binding.contentText;
    }

    private void setupViews() {
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing updates only inputContent; displayView keeps whatever text it was last
                // given.
                inputContent = s.toString();
            }
        });

        // Existing content is shown as text; otherwise both views get the XML hint or a fixed
        // default hint.
        if (!TextUtils.isEmpty(inputContent)) {
            inputView.setText(inputContent);
            displayView.setText(inputContent);
        } else {
            inputView.setHint(hint == null ? "请在此输入" : hint);
            displayView.setHint(hint == null ? "请在此输入" : hint);
        }
        inputView.setHintTextColor(hintColor);

        inputView.setTextColor(inputTextColor);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, inputTextSize);

        displayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, inputTextSize);
        displayView.setTextColor(inputTextColor);
        displayView.setHintTextColor(hintColor);

        inputView.setFocusable(editable);
        // With needTitle false, the title view keeps its layout defaults and no text is set.
        if (needTitle) {
            titleView.setText(title == null ? "标题" : title);
            titleView.setVisibility(VISIBLE);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        }

        // Unit color and size are applied only here, and only when a unit comes from XML.
        if (!TextUtils.isEmpty(unit)) {
            unitView.setText(unit);
            unitView.setTextColor(unitColor);
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unitSize);
        }

        if (showArrow) {
            setDrawableRight(unitView);
        }

        if (numericInput) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputView.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        }

        // Display-only mode hides the editor and shows the read-only text in its place.
        if (displayOnly) {
            inputView.setVisibility(GONE);
            displayView.setVisibility(VISIBLE);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditFormView);
        title = typedArray.getString(R.styleable.EditFormView_formTitle);
        hint = typedArray.getString(R.styleable.EditFormView_inputHint);
        inputContent = typedArray.getString(R.styleable.EditFormView_inputContent);
        unit = typedArray.getString(R.styleable.EditFormView_formUnit);
        titleSize = typedArray.getInt(R.styleable.EditFormView_formTitleSize, defaultTextSize);
        inputTextSize = typedArray.getInt(R.styleable.EditFormView_inputTextSize, defaultTextSize);
        unitSize = typedArray.getInt(R.styleable.EditFormView_formUnitSize, defaultTextSize);

        titleColor = typedArray.getInt(R.styleable.EditFormView_formTitleColor, Color.BLACK);
        hintColor = typedArray.getInt(R.styleable.EditFormView_inputHintColor, Color.GRAY);
        inputTextColor = typedArray.getInt(R.styleable.EditFormView_inputTextColor, Color.BLACK);
        unitColor = typedArray.getInt(R.styleable.EditFormView_formUnitColor, Color.GRAY);


        showArrow = typedArray.getBoolean(R.styleable.EditFormView_showArrow, false);
        needTitle = typedArray.getBoolean(R.styleable.EditFormView_needTitle, true);
        numericInput = typedArray.getBoolean(R.styleable.EditFormView_numericInput, false);
        displayOnly = typedArray.getBoolean(R.styleable.EditFormView_displayOnly, false);
        editable = typedArray.getBoolean(R.styleable.EditFormView_editable, true);
        typedArray.recycle();
    }

    private void setDrawableRight(DrawableTextView unitView) {
        // The arrow is loaded once and reused on later calls.
        if (arrowDrawable == null) {
            arrowDrawable = getResources().getDrawable(R.drawable.ic_arrow_right);
        }
        // setCompoundDrawables draws nothing without bounds, so the arrow's minimum size is used.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        unitView.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Makes the title visible even when needTitle was false.
        this.titleView.setVisibility(VISIBLE);
        this.titleView.setText(title);
    }

    public void setHint(String hint) {
        this.hint = hint;
        this.inputView.setHint(hint);
        this.displayView.setHint(hint);
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
        // setText fires the text watcher, which stores the view's text back into inputContent;
        // passing null therefore leaves getInputContent returning an empty string.
        this.inputView.setText(inputContent);
        this.displayView.setText(inputContent);
        // Empty or null content re-applies the stored error hint to both views.
        if (TextUtils.isEmpty(inputContent)) {
            setErrorHint(this.errorHint);
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // Forces the unit visible but keeps its existing color and size.
        this.unitView.setVisibility(VISIBLE);
        this.unitView.setText(unit);
    }

}
