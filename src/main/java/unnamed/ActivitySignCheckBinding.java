/*
 * Binds a sign-in screen layout to an AttendanceCheckModel. The constructor collects the views and
 * schedules a first pass. executeBindings() then reads eight observable fields of the model,
 * registers a listener on each, and pushes their values into texts, visibilities, the toolbar
 * title and the sign-in label's enabled state. Three sources mark work by ORing bits into
 * mDirtyFlags under this object's lock: setViewModel(), invalidateAll() and onFieldChange(). Each
 * pass takes and clears that mask and updates only the views whose mask overlaps it. The edit text
 * also feeds back: its watcher writes typed text into the model's remark field.
 */
package unnamed;

import android.databinding.ObservableField;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;

public class ActivitySignCheckBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views found by id rather than by binding tag to their index in the bindings
     * array. Tagged views use indices 0 to 13 and these use 14 to 20.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSignIn;
    public final EditText etLocation;
    public final ImageView ivClearLocation;
    public final ImageView ivPhotoOne;
    public final ImageView ivRefreshLocation;
    public final ImageView ivTakePhoto;
    public final FrameLayout mapRela;
    public final MapView mapSignIn;
    private final LinearLayout llBanner;
    private final View bannerDivider;
    private final LinearLayout llCheckMode;
    private final View checkModeDivider;
    private final LinearLayout llPhoto;
    private final View photoDivider;
    public final LinearLayout llRoot;
    public final ScrollView scrCheck;
    public final Toolbar toolbar;
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvDate;
    public final TextView tvSignIn;
    /**
     * Read without the lock in executeBindings(). While it is null, every text binds to null, the
     * check type unboxes to 0 and the photo flag unboxes to false.
     */
    private AttendanceCheckModel viewModel;
    // Writes the edited text back into the view model's remark field.
    private InverseBindingListener etLocationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(etLocation);
            // The model is read at each keystroke, so after setViewModel() edits go to the new
            // model's remark. With no model, or no remark field, the typed text is dropped.
            AttendanceCheckModel model = viewModel;
            if (model != null) {
                ObservableField<String> remarkField = model.getRemarkObs();
                if (remarkField != null) {
                    remarkField.set(textString);
                }
            }
        }
    };
    /**
     * Starts with all bits set until the constructor's invalidateAll() replaces it. Every access
     * holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_rela, 14);
        sViewsWithIds.put(R.id.map_sign_in, 15);
        sViewsWithIds.put(R.id.iv_refresh_location, 16);
        sViewsWithIds.put(R.id.scr_check, 17);
        sViewsWithIds.put(R.id.iv_photo_one, 18);
        sViewsWithIds.put(R.id.iv_take_photo, 19);
        sViewsWithIds.put(R.id.btn_sign_in, 20);
    }

    public ActivitySignCheckBinding(DataBindingComponent st, View root) {
        // 8 is the number of observable field slots, 0 to 7, that onFieldChange(int, Object, int) handles.
        super(st, root, 8);
        // The array holds 21 slots so that the tagged indices and the sViewsWithIds indices both
        // fit. Each cast below must match the view type at that index in the layout.
        final Object[] bindings = mapBindings(st, root, 21, sIncludes, sViewsWithIds);
        this.btnSignIn = (Button) bindings[20];
        this.etLocation = (EditText) bindings[13];
        // Tags are cleared on the root and on every view executeBindings() writes to. Views listed in
        // sViewsWithIds are left as they are.
        this.etLocation.setTag(null);
        this.ivPhotoOne = (ImageView) bindings[18];
        this.ivClearLocation = (ImageView) bindings[11];
        this.ivClearLocation.setTag(null);
        this.ivRefreshLocation = (ImageView) bindings[16];
        this.ivTakePhoto = (ImageView) bindings[19];
        this.mapRela = (FrameLayout) bindings[14];
        this.mapSignIn = (MapView) bindings[15];
        this.llBanner = (LinearLayout) bindings[10];
        this.llBanner.setTag(null);
        this.bannerDivider = (View) bindings[12];
        this.bannerDivider.setTag(null);
        this.llCheckMode = (LinearLayout) bindings[4];
        this.llCheckMode.setTag(null);
        this.checkModeDivider = (View) bindings[6];
        this.checkModeDivider.setTag(null);
        this.llPhoto = (LinearLayout) bindings[7];
        this.llPhoto.setTag(null);
        this.photoDivider = (View) bindings[9];
        this.photoDivider.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.scrCheck = (ScrollView) bindings[17];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvAddress.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvSignIn = (TextView) bindings[5];
        this.tvSignIn.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings(), which fills every view and attaches the text
        // watcher.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs. 0x200 alone is enough because every mask tested in executeBindings()
     * includes it, so the next pass rereads every field and also re-attaches the text watcher.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * True while any change is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the writers use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 66 is accepted. Any other id returns false and leaves the model as it was.
        if (66 != variableId) {
            variableSet = false;
        } else {
            // A value that is not an AttendanceCheckModel throws ClassCastException here.
            setViewModel((AttendanceCheckModel) variable);
        }
        return variableSet;
    }

    /**
     * Sets 0x100, which every field mask in executeBindings() also includes, so all fields are reread. 0x200 is
     * not set, so the text watcher stays as it is.
     */
    public void setViewModel(AttendanceCheckModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies callbacks registered on this binding that variable 66 changed.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot n passed as updateRegistration(n, field) in executeBindings(), and slot n sets bit 1 << n. For
     * example, slot 4, the check type, sets 0x10. Go by the slot, not the handler name: slot 0
     * holds the check type hint.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelTimes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelSubmit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every slot handler follows the same pattern. fieldId 0 means the field's whole value
     * changed, so the handler ORs its slot bit and returns true to ask for a rebind. Other ids are
     * ignored.
     */
    private boolean onChangeViewModelAddress(android.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(android.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(android.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimes(android.databinding.ObservableField<java.lang.Integer> ViewModelTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChecked(android.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmit(android.databinding.ObservableField<java.lang.String> ViewModelSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bits 0x1-0x80 mark the observable fields, 0x100 the view model, 0x200 a full rebind.
        ObservableField<String> checkTypeHintField = null;
        String checkTypeHint = null;
        AttendanceCheckModel model = this.viewModel;
        String photoPath;
        String rangeHint;
        String locAddress;
        int checkModeDividerVisibility;
        boolean isType101;
        int bannerVisibility;
        int photoVisibility;
        String remark;
        boolean showCheckMode;
        String locDesc;
        boolean isType1033;
        int photoPathVisibility;
        boolean signInEnabled;
        // 0x3ff covers all ten input bits. When none are set, the defaults below are used and no
        // view is touched, because every output test below needs one of these bits too.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Each mask is 0x300 plus one field bit. For example, 0x301 passes on a new model, a
            // full rebind or a slot 0 change.
            if ((0x301L & dirtyFlags) != 0L) {
                if (model != null) {
                    checkTypeHintField = model.getCheckTypeHintObs();
                }
                // Moves slot 0's listener to the current field, or drops it when the field is
                // null, so a replaced model stops triggering rebinds here.
                updateRegistration(0, checkTypeHintField);
                if (checkTypeHintField != null) {
                    checkTypeHint = checkTypeHintField.get();
                }
            }
            if ((0x302L & dirtyFlags) != 0L) {
                ObservableField<String> locDescField;
                if (model != null) {
                    locDescField = model.getLocDescObs();
                } else {
                    locDescField = null;
                }
                updateRegistration(1, locDescField);
                if (locDescField != null) {
                    locDesc = locDescField.get();
                } else {
                    locDesc = null;
                }
            } else {
                locDesc = null;
            }
            if ((0x304L & dirtyFlags) != 0L) {
                ObservableField<String> rangeHintField;
                if (model != null) {
                    rangeHintField = model.getRangeHintObs();
                } else {
                    rangeHintField = null;
                }
                updateRegistration(2, rangeHintField);
                if (rangeHintField != null) {
                    rangeHint = rangeHintField.get();
                } else {
                    rangeHint = null;
                }
            } else {
                rangeHint = null;
            }
            if ((0x308L & dirtyFlags) != 0L) {
                ObservableField<String> remarkField;
                if (model != null) {
                    remarkField = model.getRemarkObs();
                } else {
                    remarkField = null;
                }
                updateRegistration(3, remarkField);
                if (remarkField != null) {
                    remark = remarkField.get();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
            if ((0x310L & dirtyFlags) != 0L) {
                ObservableField<Integer> checkTypeField;
                if (model != null) {
                    checkTypeField = model.getCheckTypeObs();
                } else {
                    checkTypeField = null;
                }
                updateRegistration(4, checkTypeField);
                // safeUnbox turns a null Integer into 0. With no model, checkType is 0:
                // showCheckMode is true, the other three flags are false, and the title takes the
                // last string.
                int checkType = ViewDataBinding.safeUnbox(checkTypeField != null ? checkTypeField.get() : null);
                // Example: checkType 101 hides the check mode row, shows the photo row and leaves
                // the sign-in label disabled. Only 102 enables it.
                showCheckMode = checkType != 101;
                isType1033 = checkType == 1033;
                signInEnabled = checkType == 102;
                isType101 = checkType == 101;
                // Bits from 0x400 up live only in the local copy of the flags and record which
                // branch was taken. Of them, only 0x10000 (type not 1033) is read again, by the
                // title choice.
                if ((0x310L & dirtyFlags) != 0L) {
                    if (showCheckMode) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((0x310L & dirtyFlags) != 0L) {
                    if (isType1033) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((0x310L & dirtyFlags) != 0L) {
                    if (isType101) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((0x10000L & dirtyFlags) != 0L) {
                    if (isType101) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // GONE also frees the row's space in the layout.
                checkModeDividerVisibility = showCheckMode ? View.VISIBLE : View.GONE;
                photoVisibility = isType101 ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied to views, since every output that uses them
                // checks the same 0x310 mask.
                isType101 = false;
                signInEnabled = false;
                isType1033 = false;
                photoVisibility = 0;
                showCheckMode = false;
                checkModeDividerVisibility = 0;
            }
            if ((0x320L & dirtyFlags) != 0L) {
                ObservableField<String> photoPathField;
                if (model != null) {
                    photoPathField = model.getPhotoPathObs();
                } else {
                    photoPathField = null;
                }
                updateRegistration(5, photoPathField);
                if (photoPathField != null) {
                    photoPath = photoPathField.get();
                } else {
                    photoPath = null;
                }
                // Only null counts as no photo, so an empty path still makes the image visible.
                boolean noPhoto = photoPath == null;
                if ((0x320L & dirtyFlags) != 0L) {
                    if (noPhoto) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // INVISIBLE hides the image but keeps its space.
                photoPathVisibility = noPhoto ? View.INVISIBLE : View.VISIBLE;
            } else {
                photoPath = null;
                photoPathVisibility = 0;
            }
            if ((0x340L & dirtyFlags) != 0L) {
                ObservableField<Boolean> photoRequiredField;
                if (model != null) {
                    photoRequiredField = model.getPhotoObs();
                } else {
                    photoRequiredField = null;
                }
                updateRegistration(6, photoRequiredField);
                // A null Boolean unboxes to false, which hides the banner and its divider.
                boolean photoRequired = ViewDataBinding.safeUnbox(photoRequiredField != null ? photoRequiredField.get() : null);
                if ((0x340L & dirtyFlags) != 0L) {
                    if (photoRequired) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                bannerVisibility = photoRequired ? View.VISIBLE : View.GONE;
            } else {
                bannerVisibility = 0;
            }
            if ((0x380L & dirtyFlags) != 0L) {
                ObservableField<String> locAddressField;
                if (model != null) {
                    locAddressField = model.getLocAddressObs();
                } else {
                    locAddressField = null;
                }
                updateRegistration(7, locAddressField);
                if (locAddressField != null) {
                    locAddress = locAddressField.get();
                } else {
                    locAddress = null;
                }
            } else {
                locAddress = null;
            }
        } else {
            locDesc = null;
            isType101 = false;
            bannerVisibility = 0;
            signInEnabled = false;
            photoPath = null;
            checkTypeHint = null;
            rangeHint = null;
            isType1033 = false;
            remark = null;
            photoVisibility = 0;
            photoPathVisibility = 0;
            locAddress = null;
            showCheckMode = false;
            checkModeDividerVisibility = 0;
        }
        // Chooses the title: 1033 takes the first string, 101 the second, and any other value the
        // third. Example: 102 gives the third string. If 0x310 is not set the result is null, but
        // the toolbar is not touched then.
        String title = (0x310L & dirtyFlags) != 0L
                ? isType1033 ? "\u5e26\u770b\u7b7e\u5230"
                : (0x10000L & dirtyFlags) != 0L ? isType101 ? "\u8003\u52e4\u7b7e\u5230" : "\u5916\u52e4\u7b7e\u5230" : null : null;
        if ((0x308L & dirtyFlags) != 0L) {
            // Skipping equal text stops a loop. The watcher writes the remark, the field change
            // schedules a rebind, and the identical value is not set back, so the cursor stays
            // where it is.
            TextViewBindings.setTextIfChanged(etLocation, remark);
        }
        if ((0x200L & dirtyFlags) != 0L) {
            // The watcher is attached only on a full rebind. bindTextWatcher removes any watcher
            // it installed earlier, so watchers do not stack.
            TextViewBindings.bindTextWatcher(etLocation, null, null, null, etLocationandroidTextAttrChanged);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            ivClearLocation.setVisibility(photoPathVisibility);
            // Called with the path even when it is null, in the same pass that hides the image.
            ImageBindingAdapter.loadImage(ivClearLocation, photoPath);
        }
        if ((0x340L & dirtyFlags) != 0L) {
            llBanner.setVisibility(bannerVisibility);
            bannerDivider.setVisibility(bannerVisibility);
        }
        if ((0x310L & dirtyFlags) != 0L) {
            // The check mode row goes through setVisible while its divider uses the computed
            // visibility. Both follow type != 101.
            LinearLayoutBindingAdapter.setVisible(llCheckMode, showCheckMode);
            checkModeDivider.setVisibility(checkModeDividerVisibility);
            llPhoto.setVisibility(photoVisibility);
            photoDivider.setVisibility(photoVisibility);
            // title may be null only when 0x310 is unset, and this block runs only when it is set.
            toolbar.setTitle(title);
            tvSignIn.setEnabled(signInEnabled);
        }
        if ((0x304L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(tvAddress, rangeHint);
        }
        if ((0x302L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(tvName, locDesc);
        }
        if ((0x380L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(tvDate, locAddress);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            // The sign-in label shows the check type hint from slot 0, while its enabled state
            // follows the check type from slot 4.
            TextViewBindings.setTextIfChanged(tvSignIn, checkTypeHint);
        }
    }

    public static ActivitySignCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the root at inflation. A view from any other layout, or one with no
        // tag, throws instead of being bound.
        if (!"layout/activity_sign_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignCheckBinding(bindingComponent, view);
    }
}
