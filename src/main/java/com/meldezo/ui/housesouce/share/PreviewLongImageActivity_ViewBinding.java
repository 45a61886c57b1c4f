/*
 * Fills the view fields of PreviewLongImageActivity from a root view and routes two clicks to its
 * handler. unbind undoes this. The constructor looks up each view by id and casts it to the
 * field's type. The back icon and the share button both call the same onViewClicked, which gets
 * the clicked View and so can tell them apart. The binding keeps the target activity and the two
 * clickable views so that unbind can clear the fields and detach the listeners. unbind works once:
 * a second call throws IllegalStateException, because target is already null.
 */
package com.meldezo.ui.housesouce.share;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class PreviewLongImageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. unbind sets it to null, and that is how a
     * repeated unbind is detected.
     */
    private PreviewLongImageActivity target;
    /**
     * Kept only so unbind can remove the click listener from the title's left icon.
     */
    private View viewTitleLeft;
    private View viewShare;

    /**
     * view must be the root that contains every id below. Utils.findRequiredViewAsType throws if
     * an id is not found, and the quoted "field '...'" text names the missing field in that error.
     */
    public PreviewLongImageActivity_ViewBinding(final PreviewLongImageActivity previewLongImageActivity, View view) {
        this.target = previewLongImageActivity;
        previewLongImageActivity.svPreview = Utils.findRequiredViewAsType(view, R.id.sv_preview, "field 'svPreview'", NestedScrollView.class);
        previewLongImageActivity.pcLoan = Utils.findRequiredViewAsType(view, R.id.pc_loan, "field 'pcLoan'", PieChart.class);
        previewLongImageActivity.rvPhoto = Utils.findRequiredViewAsType(view, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        previewLongImageActivity.ivQrCode = Utils.findRequiredViewAsType(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        previewLongImageActivity.tvDescription1 = Utils.findRequiredViewAsType(view, R.id.tv_description_1, "field 'tvDescription1'", TextView.class);
        previewLongImageActivity.tvDescription2 = Utils.findRequiredViewAsType(view, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
        previewLongImageActivity.tvDescription3 = Utils.findRequiredViewAsType(view, R.id.tv_description_3, "field 'tvDescription3'", TextView.class);
        previewLongImageActivity.tvDescription4 = Utils.findRequiredViewAsType(view, R.id.tv_description_4, "field 'tvDescription4'", TextView.class);
        previewLongImageActivity.tvDescription5 = Utils.findRequiredViewAsType(view, R.id.tv_description_5, "field 'tvDescription5'", TextView.class);
        previewLongImageActivity.tvDescription6 = Utils.findRequiredViewAsType(view, R.id.tv_description_6, "field 'tvDescription6'", TextView.class);
        previewLongImageActivity.tvDescription7 = Utils.findRequiredViewAsType(view, R.id.tv_description_7, "field 'tvDescription7'", TextView.class);
        previewLongImageActivity.tvDescription8 = Utils.findRequiredViewAsType(view, R.id.tv_description_8, "field 'tvDescription8'", TextView.class);
        // The title is looked up as a TitleView rather than a TextView, so the layout element with
        // this id must be that type.
        previewLongImageActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        previewLongImageActivity.tvLoan1 = Utils.findRequiredViewAsType(view, R.id.tv_loan_1, "field 'tvLoan1'", TextView.class);
        previewLongImageActivity.tvLoan2 = Utils.findRequiredViewAsType(view, R.id.tv_loan_2, "field 'tvLoan2'", TextView.class);
        previewLongImageActivity.tvLoan3 = Utils.findRequiredViewAsType(view, R.id.tv_loan_3, "field 'tvLoan3'", TextView.class);
        previewLongImageActivity.tvLoan4 = Utils.findRequiredViewAsType(view, R.id.tv_loan_4, "field 'tvLoan4'", TextView.class);
        // Tax rows come in pairs, a percent view and an amount view, numbered 1 to 7 and followed
        // by one total view.
        previewLongImageActivity.tvTaxPercent1 = Utils.findRequiredViewAsType(view, R.id.tv_tax_percent_1, "field 'tvTaxPercent1'", TextView.class);
        previewLongImageActivity.tvTax1 = Utils.findRequiredViewAsType(view, R.id.tv_tax_1, "field 'tvTax1'", TextView.class);
        previewLongImageActivity.tvTaxPercent2 = Utils.findRequiredViewAsType(view, R.id.tv_tax_percent_2, "field 'tvTaxPercent2'", TextView.class);
        previewLongImageActivity.tvTax2 = Utils.findRequiredViewAsType(view, R.id.tv_tax_2, "field 'tvTax2'", TextView.class);
        previewLongImageActivity.tvTaxPercent3 = Utils.findRequiredViewAsType(view, R.id.tv_tax_percent_3, "field 'tvTaxPercent3'", TextView.class);
        previewLongImageActivity.tvTax3 = Utils.findRequiredViewAsType(view, R.id.tv_tax_3, "field 'tvTax3'", TextView.class);
        previewLongImageActivity.tvTaxPercent4 = Utils.findRequiredViewAsType(view, R.id.tv_tax_percent_4, "field 'tvTaxPercent4'", TextView.class);
        previewLongImageActivity.tvTax4 = Utils.findRequiredViewAsType(view, R.id.tv_tax_4, "field 'tvTax4'", TextView.class);
        previewLongImageActivity.tvTaxPercent5 = Utils.findRequiredViewAsType(view, R.id.tv_tax_percent_5, "field 'tvTaxPercent5'", TextView.class);
        previewLongImageActivity.tvTax5 = Utils.findRequiredViewAsType(view, R.id.tv_tax_5, "field 'tvTax5'", TextView.class);
        previewLongImageActivity.tvTaxPercent6 = Utils.findRequiredViewAsType(view, R.id.tv_tax_percent_6, "field 'tvTaxPercent6'", TextView.class);
        previewLongImageActivity.tvTax6 = Utils.findRequiredViewAsType(view, R.id.tv_tax_6, "field 'tvTax6'", TextView.class);
        previewLongImageActivity.tvTaxPercent7 = Utils.findRequiredViewAsType(view, R.id.tv_tax_percent_7, "field 'tvTaxPercent7'", TextView.class);
        previewLongImageActivity.tvTax7 = Utils.findRequiredViewAsType(view, R.id.tv_tax_7, "field 'tvTax7'", TextView.class);
        previewLongImageActivity.tvTaxTotal = Utils.findRequiredViewAsType(view, R.id.tv_tax_total, "field 'tvTaxTotal'", TextView.class);
        previewLongImageActivity.cvTax = Utils.findRequiredViewAsType(view, R.id.cv_tax, "field 'cvTax'", CardView.class);
        previewLongImageActivity.tvService = Utils.findRequiredViewAsType(view, R.id.tv_service, "field 'tvService'", TextView.class);
        previewLongImageActivity.cvService = Utils.findRequiredViewAsType(view, R.id.cv_service, "field 'cvService'", CardView.class);
        previewLongImageActivity.cvLoan = Utils.findRequiredViewAsType(view, R.id.cv_loan, "field 'cvLoan'", CardView.class);
        previewLongImageActivity.tvDescriptionTitle = Utils.findRequiredViewAsType(view, R.id.tv_description_title, "field 'tvDescriptionTitle'", TextView.class);
        previewLongImageActivity.llFreeServiceX = Utils.findRequiredViewAsType(view, R.id.ll_free_service_x, "field 'llFreeServiceX'", LinearLayout.class);
        // No cast is needed here because only a click listener is attached. The "method '...'"
        // text names the handler in the error raised when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_title_left, "method 'onViewClicked'");
        this.viewTitleLeft = findRequiredView;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, so a
        // double tap does not call the handler twice in a row.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Passes the clicked view on so onViewClicked can branch on its id, since the
                // share button below calls the same method.
                previewLongImageActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_share, "method 'onViewClicked'");
        this.viewShare = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                previewLongImageActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewLongImageActivity previewLongImageActivity = this.target;
        // A null target means unbind has already run, so every field here was cleared before.
        if (previewLongImageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that a later unbind fails at the check above.
        this.target = null;
        // Dropping these references lets the views be garbage-collected once the activity is done
        // with them.
        previewLongImageActivity.svPreview = null;
        previewLongImageActivity.pcLoan = null;
        previewLongImageActivity.rvPhoto = null;
        previewLongImageActivity.ivQrCode = null;
        previewLongImageActivity.tvDescription1 = null;
        previewLongImageActivity.tvDescription2 = null;
        previewLongImageActivity.tvDescription3 = null;
        previewLongImageActivity.tvDescription4 = null;
        previewLongImageActivity.tvDescription5 = null;
        previewLongImageActivity.tvDescription6 = null;
        previewLongImageActivity.tvDescription7 = null;
        previewLongImageActivity.tvDescription8 = null;
        previewLongImageActivity.tvTitle = null;
        previewLongImageActivity.tvLoan1 = null;
        previewLongImageActivity.tvLoan2 = null;
        previewLongImageActivity.tvLoan3 = null;
        previewLongImageActivity.tvLoan4 = null;
        previewLongImageActivity.tvTaxPercent1 = null;
        previewLongImageActivity.tvTax1 = null;
        previewLongImageActivity.tvTaxPercent2 = null;
        previewLongImageActivity.tvTax2 = null;
        previewLongImageActivity.tvTaxPercent3 = null;
        previewLongImageActivity.tvTax3 = null;
        previewLongImageActivity.tvTaxPercent4 = null;
        previewLongImageActivity.tvTax4 = null;
        previewLongImageActivity.tvTaxPercent5 = null;
        previewLongImageActivity.tvTax5 = null;
        previewLongImageActivity.tvTaxPercent6 = null;
        previewLongImageActivity.tvTax6 = null;
        previewLongImageActivity.tvTaxPercent7 = null;
        previewLongImageActivity.tvTax7 = null;
        previewLongImageActivity.tvTaxTotal = null;
        previewLongImageActivity.cvTax = null;
        previewLongImageActivity.tvService = null;
        previewLongImageActivity.cvService = null;
        previewLongImageActivity.cvLoan = null;
        previewLongImageActivity.tvDescriptionTitle = null;
        previewLongImageActivity.llFreeServiceX = null;
        // The listener has to be removed while the reference is still set. Nulling the field first
        // would make this call throw a NullPointerException.
        this.viewTitleLeft.setOnClickListener(null);
        this.viewTitleLeft = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
    }
}
