/*
 * Fills the house employee section from two sources: plain getters on a
 * HouseDetailsBean.HouseDetails (departments, names, dates, right-interest list visibility) and
 * three ObservableField<String> values on a HouseDetailsViewModel that are watched for changes.
 * Setters and field callbacks each OR their own bit into dirtyFlags and schedule a rebind;
 * executeBindings snapshots and clears the bits and rewrites only the views whose mask matches.
 * The viewModel fields are re-registered on each pass that reads them, so replacing the viewModel
 * moves the listeners to the new fields. bind checks the root view's layout tag before
 * constructing.
 */
package unnamed;

import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.widget.view.UnscrollListView;
import com.welvilia.data.bean.HouseDetailsBean;
import com.meldezo.borker.R;

import java.util.List;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class HouseEmployeeItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView11, 11);
        sViewsWithIds.put(R.id.textView80, 12);
        sViewsWithIds.put(R.id.ct_employee, 13);
        sViewsWithIds.put(R.id.imageView9, 14);
        sViewsWithIds.put(R.id.textView24, 15);
        sViewsWithIds.put(R.id.tv_last_follow, 16);
        sViewsWithIds.put(R.id.tv_last_edit, 17);
        sViewsWithIds.put(R.id.img_cut_line_two, 18);
        sViewsWithIds.put(R.id.btn_control_employee_view, 19);
    }

    public final android.widget.Button btnControlEmployee;

    public final android.support.constraint.ConstraintLayout ctEmployee;

    public final android.widget.ImageView imageView11;

    public final android.widget.ImageView imageView9;

    public final android.widget.ImageView imgCutLineTwo;

    public final com.meldezo.widget.view.UnscrollListView rightInterestList;

    private final android.widget.LinearLayout rootLayout;

    public final TextView tvTitle;

    public final TextView tvLabel80;

    public final TextView tvEmployeeName;

    public final TextView tvDeptName;

    public final TextView tvCreateTime;

    public final TextView tvDeptEmployee;

    public final TextView tvEmployeeName2;

    public final TextView tvDeptName2;

    public final TextView tvDeptName3;

    public final TextView tvLastFollow;

    public final TextView tvLastUpdate;

    public final TextView tvLastEdit;

    public final TextView tvLastFollowLabel;

    private HouseDetailsBean.HouseDetails details;

    /**
     * Supplies labelEmp0, labelEmp1 and labelEmp2; when null, all three labels bind as null and
     * their listeners are released.
     */
    private HouseDetailsViewModel viewModel;

    /**
     * Bits: 0x1, 0x2 and 0x4 for changes in labelEmp0, labelEmp1 and labelEmp2, 0x8 for
     * setDetails, 0x10 for setViewModel, 0x20 for invalidateAll; the -1 start value passes every
     * mask.
     */
    private long dirtyFlags = -1;

    public HouseEmployeeItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observed-field slots, one each for labelEmp0, labelEmp1 and labelEmp2 as registered in
        // executeBindings.
        super(bindingComponent, root, 3);
        // 20 slots: tagged views fill 0 to 10 and sViewsWithIds supplies 11 to 19, which is why
        // only slots 0 to 10 get setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, sViewsWithIds);
        this.btnControlEmployee = (Button)bindings[19];
        this.ctEmployee = (ConstraintLayout)bindings[13];
        this.imageView11 = (ImageView)bindings[11];
        this.imageView9 = (ImageView)bindings[14];
        this.imgCutLineTwo = (ImageView)bindings[18];
        this.rightInterestList = (UnscrollListView)bindings[7];
        this.rightInterestList.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView)bindings[15];
        this.tvLabel80 = (TextView)bindings[12];
        this.tvEmployeeName = (TextView)bindings[1];
        this.tvEmployeeName.setTag(null);
        this.tvDeptName = (TextView)bindings[2];
        this.tvDeptName.setTag(null);
        this.tvCreateTime = (TextView)bindings[8];
        this.tvCreateTime.setTag(null);
        this.tvDeptEmployee = (TextView)bindings[3];
        this.tvDeptEmployee.setTag(null);
        this.tvEmployeeName2 = (TextView)bindings[5];
        this.tvEmployeeName2.setTag(null);
        this.tvDeptName2 = (TextView)bindings[6];
        this.tvDeptName2.setTag(null);
        this.tvDeptName3 = (TextView)bindings[4];
        this.tvDeptName3.setTag(null);
        this.tvLastFollow = (TextView)bindings[9];
        this.tvLastFollow.setTag(null);
        this.tvLastUpdate = (TextView)bindings[10];
        this.tvLastUpdate.setTag(null);
        this.tvLastEdit = (TextView)bindings[17];
        this.tvLastFollowLabel = (TextView)bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x28, 0x31, 0x32, 0x34), so
                // this alone refreshes all views.
                dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting, including the -1 start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is details and 66 is viewModel; a value of the wrong type for either throws
        // ClassCastException, and any other id returns false.
        if (20 == variableId) {
            setDetails((HouseDetailsBean.HouseDetails) variable);
        }
        else if (66 == variableId) {
            setViewModel((HouseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetails(HouseDetailsBean.HouseDetails details) {
        this.details = details;
        synchronized(this) {
            // 0x8 appears only in mask 0x28, so new details leave the three viewModel labels
            // untouched.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setViewModel(HouseDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32 and 0x34 but not 0x28, so a new viewModel redoes only
            // the three observed labels.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for labelEmp0, 1 for
        // labelEmp1, 2 for labelEmp2.
        switch (localFieldId) {
            case 0 :
                return onEmployeeNameChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onDeptNameChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onEmployeeTelChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEmployeeNameChange(ObservableField<String> EmployeeName, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when its value is set;
        // returning true asks the base class to rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onDeptNameChange(ObservableField<String> DeptName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onEmployeeTelChange(ObservableField<String> EmployeeTel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during this pass sets a fresh
            // bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailsEmployeeName1 = null;
        String detailsDeptName1 = null;
        // Read into locals so this pass uses one consistent details and viewModel even if a setter
        // runs meanwhile.
        HouseDetailsBean.HouseDetails details = this.details;
        String detailsLastUpdate = null;
        String detailsEmployeeName3 = null;
        String detailsCreateString = null;
        String detailsDeptName2 = null;
        List<HouseDetailsBean.HouseDetails.RightInterestBean> detailsRightInterest = null;
        String detailsDeptName3 = null;
        String detailsEmployeeName2 = null;
        String detailsLastFollow = null;
        HouseDetailsViewModel viewModel = this.viewModel;
        String secondEmployeeText;
        String firstEmployeeText;
        String thirdEmployeeText;
        int rightInterestVisibility;
        if((dirtyFlags & 0x28L) != 0) {
            // With details null every string stays null and the list counts as empty.
            if(details != null) {
                detailsEmployeeName1 = details.getEmployeeName1();
                detailsDeptName1 = details.getDeptName1();
                detailsLastUpdate = details.getLastUpdate();
                detailsEmployeeName3 = details.getEmployeeName3();
                detailsCreateString = details.getCreateString();
                detailsDeptName2 = details.getDeptName2();
                detailsRightInterest = details.getRightInterest();
                detailsDeptName3 = details.getDeptName3();
                detailsEmployeeName2 = details.getEmployeeName2();
                detailsLastFollow = details.getLastFollow();
            }
            // The first line joins department and name with two spaces and no fallback, e.g. "A"
            // and "B" give "A  B"; the second and third lines first pass each part through
            // ViewUtils2.valueOrDash.
            String deptName1Space = detailsDeptName1 + "  ";
            String employeeName3OrDash = ViewUtils2.valueOrDash(detailsEmployeeName3);
            String deptName2OrDash = ViewUtils2.valueOrDash(detailsDeptName2);
            String deptName3OrDash = ViewUtils2.valueOrDash(detailsDeptName3);
            String employeeName2OrDash = ViewUtils2.valueOrDash(detailsEmployeeName2);
            // A null list counts as size 0, so the right-interest list is GONE for both null and
            // empty lists; this binding sets only its visibility, never its items.
            int detailsRightInterestSize = detailsRightInterest != null ? detailsRightInterest.size() : 0;
            firstEmployeeText = deptName1Space + detailsEmployeeName1;
            String deptName2Space = deptName2OrDash + "  ";
            String deptName3Space = deptName3OrDash + "  ";
            boolean hasRightInterest = detailsRightInterestSize != 0;
            if((dirtyFlags & 0x28L) != 0) {
                if(hasRightInterest) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            secondEmployeeText = deptName2Space + employeeName2OrDash;
            thirdEmployeeText = deptName3Space + employeeName3OrDash;
            rightInterestVisibility = ((hasRightInterest) ? View.VISIBLE : View.GONE);
        }
        else {
            secondEmployeeText = null;
            rightInterestVisibility = 0;
            thirdEmployeeText = null;
            firstEmployeeText = null;
        }
        String employeeNameText;
        String deptNameText;
        String employeeTelText;
        // 0x37 is the union of the three label masks; when none of its bits is set the labels stay
        // null but are also never written.
        if ((dirtyFlags & 0x37L) != 0) {
            // Each label is fetched only when its own change bit, 0x10 or 0x20 is set, so a change
            // in one ObservableField rewrites just its own view.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelEmployeeName;
                if(viewModel != null) {
                    viewModelEmployeeName = viewModel.labelEmp0;
                }
                else {
                    viewModelEmployeeName = null;
                }
                // Points listener slot 0 at the current viewModel's labelEmp0, or releases it when
                // that is null, so later sets on this field reach onFieldChange as case 0.
                updateRegistration(0, viewModelEmployeeName);
                if (viewModelEmployeeName != null) {
                    employeeNameText = viewModelEmployeeName.get();
                }
                else {
                    employeeNameText = null;
                }
            }
            else {
                employeeNameText = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelDeptName;
                if(viewModel != null) {
                    viewModelDeptName = viewModel.labelEmp1;
                }
                else {
                    viewModelDeptName = null;
                }
                updateRegistration(1, viewModelDeptName);
                if (viewModelDeptName != null) {
                    deptNameText = viewModelDeptName.get();
                }
                else {
                    deptNameText = null;
                }
            }
            else {
                deptNameText = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelEmployeeTel;
                if(viewModel != null) {
                    viewModelEmployeeTel = viewModel.labelEmp2;
                }
                else {
                    viewModelEmployeeTel = null;
                }
                updateRegistration(2, viewModelEmployeeTel);
                if (viewModelEmployeeTel != null) {
                    employeeTelText = viewModelEmployeeTel.get();
                }
                else {
                    employeeTelText = null;
                }
            }
            else {
                employeeTelText = null;
            }
        }
        else {
            employeeNameText = null;
            deptNameText = null;
            employeeTelText = null;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.rightInterestList.setVisibility(rightInterestVisibility);
            // By the code, firstEmployeeText goes to tvDeptName, secondEmployeeText to
            // tvDeptEmployee and thirdEmployeeText to tvDeptName2.
            TextViewBindingAdapter.setText(this.tvDeptName, firstEmployeeText);
            TextViewBindingAdapter.setText(this.tvCreateTime, detailsCreateString);
            TextViewBindingAdapter.setText(this.tvDeptEmployee, secondEmployeeText);
            TextViewBindingAdapter.setText(this.tvDeptName2, thirdEmployeeText);
            TextViewBindingAdapter.setText(this.tvLastFollow, detailsLastFollow);
            TextViewBindingAdapter.setText(this.tvLastUpdate, detailsLastUpdate);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // labelEmp0 lands in tvEmployeeName, labelEmp1 in tvEmployeeName2 and labelEmp2 in
            // tvDeptName3; each write uses the same mask as its fetch, so a skipped fetch never
            // writes null over a shown label.
            TextViewBindingAdapter.setText(this.tvEmployeeName, employeeNameText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmployeeName2, deptNameText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeptName3, employeeTelText);
        }
    }

    public static HouseEmployeeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, so a view from another layout fails
        // here with RuntimeException instead of a bad cast later.
        if (!"layout/item_house_employee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseEmployeeItemBinding(bindingComponent, view);
    }
}
