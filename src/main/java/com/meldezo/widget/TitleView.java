/*
 * Builds a title bar from one inflated layout: a left and a right text view, a middle area and an
 * optional small image. init reads the TitleView styled attributes and applies text, images,
 * colors and sizes. It then sets the middle mode and the three visibilities last, so those values
 * take effect over earlier ones. The middle area holds both an EditText and a TextView, and
 * setMiddleType shows one and hides the other. The title text and hint setters write to both
 * views, so switching modes keeps the content. The remaining public methods adjust these child
 * views at runtime and wire click and text listeners.
 */
package com.meldezo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.widget.view.TextViewTF;

/**
 * 自己的标题栏
 */
public class TitleView extends FrameLayout {

    /**
     * 标题类型
     */
    public static final int TYPE_TEXT = 1;
    /**
     * Values of the titleType attribute, read as an int. Any other value leaves both middle views
     * as the layout defines them.
     */
    public static final int TYPE_EDITTEXT = 2;


    /**
     * Child view ids, exposed so a shared click listener can tell the parts apart by view id.
     */
    public static final int LEFT_ID=R.id.iv_title_left;
    public static final int RIGHT_ID=R.id.iv_title_right;
    public static final int IMG_VIEW= R.id.iv_sub_view;

    /**
     * Set from the attribute in init; setMiddleType does not update it.
     */
    public int titleType = TYPE_TEXT;

    private TextViewTF mTVLeft;
    private TextViewTF mTVRight;
    private EditText mETMiddle;
    private TextView mTVMiddle;
    private ImageView subImg;


    private String titleHint;
    private String titleName;

    /**
     * Returns the edit field's id whichever middle mode is showing.
     */
    public int getMiddleID() {
        return mETMiddle.getId();
    }

    public void setTitleName(String titleName) {
        // A null title is ignored and the current text is kept.
        if (titleName != null) {
            this.titleName = titleName;
            mETMiddle.setText(this.titleName);
            mTVMiddle.setText(this.titleName);
        }
    }

    public void setTitleHint(String titleHint) {
        this.titleHint = titleHint;
        // Unlike the title, a null hint is passed on and clears both hints.
        mETMiddle.setHint(this.titleHint);
        mTVMiddle.setHint(this.titleHint);
    }

    public TitleView(Context context) {
        super(context);
        init(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //获得属性
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        titleName = attr.getString(R.styleable.TitleView_titleName);
        titleHint = attr.getString(R.styleable.TitleView_titleHint);
        Drawable leftImage = attr.getDrawable(R.styleable.TitleView_leftImage);
        Drawable rightImage = attr.getDrawable(R.styleable.TitleView_rightImage);
        Drawable imgAdd = attr.getDrawable(R.styleable.TitleView_imgAdd);

        titleType = attr.getInt(R.styleable.TitleView_titleType, TYPE_TEXT);
        // -1 marks "not set" for the color and size attributes; each matching block below applies
        // a value only when it differs from -1.
        int middleTextColor = attr.getColor(R.styleable.TitleView_middleTextColor, -1);
        float middleTextSize = attr.getFloat(R.styleable.TitleView_middleTextSize, -1);

        String leftText = attr.getString(R.styleable.TitleView_leftText);
        String rightText = attr.getString(R.styleable.TitleView_rightText);
        int leftTextColor = attr.getColor(R.styleable.TitleView_leftTextColor, -1);
        float leftTextSize = attr.getFloat(R.styleable.TitleView_leftTextSize, -1);
        int rightTextColor = attr.getColor(R.styleable.TitleView_rightTextColor, -1);
        float rightTextSize = attr.getFloat(R.styleable.TitleView_rightTextSize, -1);

        boolean showDivider = attr.getBoolean(R.styleable.TitleView_showDivider, true);
        // Visibility attributes are read as raw View constants. By default the side views are
        // VISIBLE and the image is GONE.
        int leftVisibility = attr.getInt(R.styleable.TitleView_leftVisibility, VISIBLE);
        int rightVisibility = attr.getInt(R.styleable.TitleView_rightVisibility, VISIBLE);
        int imgAddVisibility = attr.getInt(R.styleable.TitleView_imgAddVisibility, GONE);
        // Released once every value has been read; the TypedArray must not be used after this.
        attr.recycle();

        // Attaches the layout's views to this FrameLayout, which must happen before the
        // findViewById calls below.
        inflate(getContext(), R.layout.view_title, this);

        mTVLeft = (TextViewTF) findViewById(R.id.iv_title_left);
        mTVRight = (TextViewTF) findViewById(R.id.iv_title_right);
        mETMiddle = (EditText) findViewById(R.id.et_title_middle);
        mTVMiddle = (TextView) findViewById(R.id.tv_title_middle);
        subImg = (ImageView) findViewById(R.id.iv_sub_view);
        LinearLayout llRoot = (LinearLayout) findViewById(R.id.ll_root);


        // An image or text makes a side view visible here, but setLeftVisibility and
        // setRightVisibility at the end of init reapply the attribute values and win.
        if (leftImage != null) {
            mTVLeft.setVisibility(View.VISIBLE);
            mTVLeft.setBackground(leftImage);
        }
        if (rightImage != null) {
            mTVRight.setVisibility(View.VISIBLE);
            mTVRight.setBackground(rightImage);
        }
        if (leftText != null) {
            mTVLeft.setVisibility(View.VISIBLE);
            mTVLeft.setText(leftText);
        }
        if (leftTextSize != -1) {
            mTVLeft.setTextSize(leftTextSize);
        }
        if (leftTextColor != -1) {
            mTVLeft.setTextColor(leftTextColor);
        }
        if (rightText != null) {
            mTVRight.setVisibility(View.VISIBLE);
            mTVRight.setText(rightText);
        }
        if (rightTextSize != -1) {
            mTVRight.setTextSize(rightTextSize);
        }
        if (rightTextColor != -1) {
            mTVRight.setTextColor(rightTextColor);
        }
        // The initial hint goes only to the edit field, while setTitleHint sets both middle views.
        if (titleHint != null) {
            mETMiddle.setHint(titleHint);
        }
        if (titleName != null) {
            mETMiddle.setText(titleName);
            mTVMiddle.setText(titleName);
        }

        if (middleTextColor != -1) {
            mETMiddle.setTextColor(middleTextColor);
            mTVMiddle.setTextColor(middleTextColor);
        }

        if (middleTextSize != -1) {
            mETMiddle.setTextSize(middleTextSize);
            mTVMiddle.setTextSize(middleTextSize);
        }

        // For example, an imgAdd drawable without an imgAddVisibility attribute still ends up
        // GONE, because setImgViewVisibility runs later with the default.
        if(imgAdd!=null){
            subImg.setVisibility(View.VISIBLE);
            subImg.setImageDrawable(imgAdd);
        }
        // In text mode this also sets the text view to 20 sp, replacing any middleTextSize applied
        // above; the edit field keeps that size.
        setMiddleType(titleType);
        // The layout's own divider setting stays unless showDivider is false.
        if (!showDivider) {
            llRoot.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        setLeftVisibility(leftVisibility);
        setRightVisibility(rightVisibility);
        setImgViewVisibility(imgAddVisibility);
    }


    public void setLeftIconText(CharSequence text) {
        mTVLeft.setText(text);
    }

    public void setRightIconText(CharSequence text) {
        mTVRight.setText(text);
    }

    /**
     * Pass -1 for any view whose background should stay; the middle drawable goes only to the edit
     * field.
     */
    public void setDrawable(@DrawableRes int drawableLeft, @DrawableRes int drawMiddle, @DrawableRes int drawRight) {
        if (drawableLeft != -1) {
            mTVLeft.setBackgroundResource(drawableLeft);
        }
        if (drawMiddle != -1) {
            mETMiddle.setBackgroundResource(drawMiddle);
        }
        if (drawRight != -1) {
            mTVRight.setBackgroundResource(drawRight);
        }
    }

    /**
     * Colors only the edit field, not the middle text view.
     */
    public void setMiddleTextColor(int color) {
        mETMiddle.setTextColor(color);
    }


    public void setOnRightImageClickListener(OnClickListener onClickListener){
        subImg.setOnClickListener(onClickListener);
    }


    public void setOnClickListener(@Nullable OnClickListener leftOnClickListener, @Nullable OnClickListener midOnClickListener,
                                   @Nullable OnClickListener rightOnClickListener) {
        // Null left or right listeners leave any existing ones in place. The middle listener is
        // always set, so passing null clears it.
        if (leftOnClickListener != null) {
            mTVLeft.setOnClickListener(leftOnClickListener);
        }
        // A middle listener makes the edit field non-focusable, so a tap fires the listener
        // instead of opening the keyboard. Passing null later does not make it focusable again.
        if (midOnClickListener != null) {
            mETMiddle.setFocusable(false);
        }
        mETMiddle.setOnClickListener(midOnClickListener);

        if (rightOnClickListener != null) {
            mTVRight.setOnClickListener(rightOnClickListener);
        }
    }

    public void addMiddleTextWatcher(TextWatcher textWatcher) {
        // Each call adds a new forwarding watcher, so a watcher registered twice receives every
        // event twice.
        mETMiddle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                textWatcher.afterTextChanged(s);
            }
        });
    }


    /**
     * Returns the edit field's live Editable, which reflects later edits.
     */
    public Editable getMiddleText(){
        return mETMiddle.getText();
    }

    /**
     * Applies to the edit field; standard TextView behavior requires these drawables to have their
     * bounds set already.
     */
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        this.mETMiddle.setCompoundDrawables(left, top, right, bottom);
    }


    public void setLeftVisibility(int visibility) {
        mTVLeft.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        mTVRight.setVisibility(visibility);
    }

    public void setImgViewVisibility(int visibility) {
        subImg.setVisibility(visibility);
    }


    public void setImgView(Drawable drawable) {
        subImg.setImageDrawable(drawable);
    }

    public void setLeftText(CharSequence text) {
        // Setting text also reveals the side view if it was hidden or gone.
        if (mTVLeft.getVisibility() != VISIBLE) {
            mTVLeft.setVisibility(VISIBLE);
        }
        mTVLeft.setText(text);
    }

    public void setRightText(CharSequence text) {
        if (mTVRight.getVisibility() != VISIBLE) {
            mTVRight.setVisibility(VISIBLE);
        }
        mTVRight.setText(text);
    }

    /**
     * INVISIBLE keeps the hidden middle view's space in the layout; values other than the two
     * types change nothing.
     */
    public void setMiddleType(int type) {
        if (type == TYPE_EDITTEXT) {
            mTVMiddle.setVisibility(INVISIBLE);
            mETMiddle.setVisibility(VISIBLE);
        } else if (type == TYPE_TEXT) {
            mETMiddle.setVisibility(INVISIBLE);
            mTVMiddle.setVisibility(VISIBLE);
            mTVMiddle.setTextSize(20.0F);
        }
    }

}
