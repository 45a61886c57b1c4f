/*
 * Binds a ContactBean and a HouseDetailsViewModel to nineteen views held as typed fields. Setting
 * either variable, or a change notification from the contact or from the view model's
 * businessCallAllowed and callbackAllowed fields, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits. It reads only the values whose bits
 * are set and updates only the affected texts and visibilities. The view model's phoneVisible is
 * read as a plain field, so it is refreshed only when the view model is replaced or everything is
 * invalidated.
 */
package unnamed;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.welvilia.data.bean.ContactBean;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class HouseOwnerItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound expression are found by resource id instead of by tag. Each value is the
     * view's slot in the array mapBindings returns, so the view with id imageView12 lands in
     * bindings[14] and becomes the field imageView2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView12, 14);
        sViewsWithIds.put(R.id.textView91, 15);
        sViewsWithIds.put(R.id.imageView13, 16);
        sViewsWithIds.put(R.id.imageView14, 17);
        sViewsWithIds.put(R.id.textView98, 18);
    }
    // views
    public final android.widget.Button callButton;
    public final android.widget.Button smsButton;
    public final android.widget.Button detailButton;
    public final android.widget.Button editButton;
    public final android.widget.Button deleteButton;
    public final android.widget.Button shareButton;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView phone2Text;
    public final android.widget.TextView textView91;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phone1Text;
    public final android.widget.TextView idTypeText;
    public final android.widget.TextView idNoText;
    public final android.widget.TextView textView98;
    public final android.widget.TextView remarkText;
    
    // variables
    private unnamed.HouseDetailsViewModel viewModel;
    private ContactBean contact;
    
    /**
     * Pending-change bits, guarded by synchronized(this). 0x1 and 0x2 are the two observable
     * view-model flags, 0x4 is the contact as a whole and 0x8 is the view model. 0x10 to 0x200 are
     * single contact fields (name, phone1, idType, idNo, remark, phone2). 0x400 means rebind
     * everything and is part of every mask in executeBindings. The field starts at -1, all bits
     * set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public HouseOwnerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 and 1 for the view model's two
        // ObservableFields and 2 for the contact, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns 19 slots. Index 0 is the root, 1 to 13 are the views executeBindings writes to,
        // and 14 to 18 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19,
                sIncludes, sViewsWithIds);
        this.callButton = (android.widget.Button) bindings[4];
        // Each view found by tag (slots 0 to 13) has its tag set back to null once located; the
        // id-located views in slots 14 to 18 are left as they are.
        this.callButton.setTag(null);
        this.smsButton = (android.widget.Button) bindings[11];
        this.smsButton.setTag(null);
        this.detailButton = (android.widget.Button) bindings[5];
        this.detailButton.setTag(null);
        this.editButton = (android.widget.Button) bindings[10];
        this.editButton.setTag(null);
        this.deleteButton = (android.widget.Button) bindings[3];
        this.deleteButton.setTag(null);
        this.shareButton = (android.widget.Button) bindings[12];
        this.shareButton.setTag(null);
        this.imageView1 = (android.widget.ImageView) bindings[13];
        this.imageView1.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[14];
        this.imageView3 = (android.widget.ImageView) bindings[16];
        this.imageView4 = (android.widget.ImageView) bindings[17];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phone2Text = (android.widget.TextView) bindings[9];
        this.phone2Text.setTag(null);
        this.textView91 = (android.widget.TextView) bindings[15];
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.phone1Text = (android.widget.TextView) bindings[2];
        this.phone1Text.setTag(null);
        this.idTypeText = (android.widget.TextView) bindings[6];
        this.idTypeText.setTag(null);
        this.idNoText = (android.widget.TextView) bindings[7];
        this.idNoText.setTag(null);
        this.textView98 = (android.widget.TextView) bindings[18];
        this.remarkText = (android.widget.TextView) bindings[8];
        this.remarkText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll comes after every view
        // field is assigned, because the rebind it schedules writes to those fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x400 rather than ORing it in. Since 0x400 is in every mask
     * executeBindings tests, the next pass rereads every value and rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit, including a pending 0x400, has not yet been consumed by
        // executeBindings, which zeroes the field at its start.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setContact((ContactBean) variable);
        }
        else if (66 == variableId) {
            setViewModel((HouseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(ContactBean Contact) {
        // Puts the contact in observable slot 2, so its change callbacks arrive as
        // onFieldChange(2, ...), and moves the listener off any previous contact. Bit 0x4 then
        // rereads every contact-derived value.
        updateRegistration(2, Contact);
        this.contact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(unnamed.HouseDetailsViewModel ViewModel) {
        // The view model itself is not observed, only its two ObservableFields, which
        // executeBindings registers from whichever view model is current. Bit 0x8 therefore also
        // makes those registrations follow a replaced view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change affects a bound view and a rebind
        // should follow; an unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelBusinessCallAllowed((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelCallbackAllowed((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeContact((ContactBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBusinessCallAllowed(android.databinding.ObservableField<java.lang.Boolean> ViewModelBusinessCallAllowed, int fieldId) {
        // ObservableField reports a set() with field id 0, so any other id is ignored for these
        // Boolean flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallbackAllowed(android.databinding.ObservableField<java.lang.Boolean> ViewModelCallbackAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContact(ContactBean Contact, int fieldId) {
        // Maps each contact property id to its own bit so only the matching view is touched: 0
        // (whole object) to 0x4, 32 to name (0x10), 36 to phone1 (0x20), 26 to idType (0x40), 25
        // to idNo (0x80), 48 to remark (0x100), 37 to phone2 (0x200). Any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step. A change that arrives while views
        // are being updated sets fresh bits and gets its own pass instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When contact or viewModel is null, the reads below are skipped and these defaults become
        // the inputs. That means null text and false flags, which the ternaries then turn into
        // visibilities.
        boolean viewModelBusinessCallAllowedBoxingGetViewModelBusinessCallAllowedGet = false;
        int viewModelBusinessCallAllowedViewVISIBLEViewINVISIBLE = 0;
        int contactPhone2IsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelPhoneVisible = false;
        java.lang.String contactPhone2 = null;
        java.lang.String contactIdType = null;
        java.lang.String contactName = null;
        ContactBean contact = this.contact;
        int viewModelPhoneVisibleTextView2Gone = 0;
        boolean contactPhone2IsNotEmpty = false;
        unnamed.HouseDetailsViewModel viewModel = this.viewModel;
        java.lang.String contactIdNo = null;
        java.lang.String contactPhone1 = null;
        java.lang.String contactRemark = null;
        int contactPhone2IsEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String contactIsPhonePermissionText = null;
        boolean contactPhone2IsEmpty = false;
        boolean contactIsPhonePermission = false;
        boolean viewModelCallbackAllowedBoxingGetViewModelCallbackAllowedGet = false;
        int viewModelCallbackAllowedTextView1ViewGONE = 0;
        ObservableField<Boolean> viewModelBusinessCallAllowed1 = null;
        java.lang.Boolean viewModelBusinessCallAllowedGet = null;
        ObservableField<Boolean> viewModelCallbackAllowed = null;
        java.lang.Boolean viewModelCallbackAllowedGet = null;
        boolean viewModelBusinessCallAllowed = false;
        int viewModelBusinessCallAllowedViewVISIBLEViewINVISIBLEViewGONE = 0;
        boolean viewModelCallbackAllowed1 = false;
        int contactPhone2IsEmptyViewGONEViewINVISIBLE = 0;
        boolean contactPhone2IsNotEmptyViewModelPhoneVisible = false;

        // 0x7fc covers every contact-related bit plus 0x8 and 0x400, so a change to only 0x1 or
        // 0x2 skips the contact reads.
        if ((dirtyFlags & 0x7fcL) != 0) {
                    if ((dirtyFlags & 0x484L) != 0) {
                        if(contact != null) {
                            // read contact.idNo
                            contactIdNo = contact.getIdNo();
                        }
                    }
                    if ((dirtyFlags & 0x424L) != 0) {
                        if(contact != null) {
                            // read contact.phone1
                            contactPhone1 = contact.getPhone1();
                        }
                    }
                    // Phone2 is also reread when only the view model changed (0x8), because the
                    // edit button's visibility combines phone2 with viewModel.phoneVisible. A null
                    // contact leaves contactPhone2 null, which TextUtils.isEmpty treats as empty.
                    if ((dirtyFlags & 0x60cL) != 0) {
                            if(contact != null) {
                                // read contact.phone2
                                contactPhone2 = contact.getPhone2();
                            }
                        // read (contact.phone2) is empty
                        contactPhone2IsEmpty = TextUtils.isEmpty(contactPhone2);
                        // The high bits set from here on never reach mDirtyFlags. They live only
                        // in this local copy and record which way a test went, so later blocks
                        // know which dependent values still need reading.
                        if((dirtyFlags & 0x604L) != 0) {
                            if(contactPhone2IsEmpty) {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                        if((dirtyFlags & 0xa0000000L) != 0) {
                            if(contactPhone2IsEmpty) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        // An empty phone2 hides phone2Text with GONE (8), so it takes no space.
                        // imageView1 only becomes INVISIBLE (4) and keeps its space in the layout.
                        if((dirtyFlags & 0x604L) != 0) {
                            // read (contact.phone2) is empty ? View.INVISIBLE : View.VISIBLE
                            contactPhone2IsEmptyViewINVISIBLEViewVISIBLE = ((contactPhone2IsEmpty) ? (4) : (0));
                            // read (contact.phone2) is empty ? View.GONE : View.VISIBLE
                            contactPhone2IsEmptyViewGONEViewVISIBLE = ((contactPhone2IsEmpty) ? (8) : (0));
                        }
                        // read !(contact.phone2) is empty
                        contactPhone2IsNotEmpty = !contactPhone2IsEmpty;
                        if((dirtyFlags & 0x60cL) != 0) {
                            if(contactPhone2IsNotEmpty) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                    }
                    if ((dirtyFlags & 0x444L) != 0) {
                        if(contact != null) {
                            // read contact.idType
                            contactIdType = contact.getIdType();
                        }
                    }
                    if ((dirtyFlags & 0x414L) != 0) {
                        if(contact != null) {
                            // read contact.name
                            contactName = contact.getName();
                        }
                    }
                    if ((dirtyFlags & 0x504L) != 0) {
                        if(contact != null) {
                            // read contact.remark
                            contactRemark = contact.getRemark();
                        }
                    }
                    // After the negation below, contactIsPhonePermission is true when the contact
                    // lacks phone permission or is null. The label and bits 0x40000/0x20000 use
                    // that negated value.
                    if ((dirtyFlags & 0x404L) != 0) {
                            if(contact != null) {
                                // read contact.phonePermission
                                contactIsPhonePermission = contact.isPhonePermission();
                            }
                        // read !(contact.phonePermission)
                        contactIsPhonePermission = !contactIsPhonePermission;
                        if((dirtyFlags & 0x404L) != 0) {
                            if(contactIsPhonePermission) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }

                        // without phone permission the buttons offer to dial, otherwise to view the number
                        contactIsPhonePermissionText = (contactIsPhonePermission ? "\u62e8\u6253" : "\u770b\u7535\u8bdd");
                    }
        }
        if ((dirtyFlags & 0x60fL) != 0) {

                    // phoneVisible is read only when the view model is replaced or everything is
                    // invalidated. detailButton is VISIBLE when it is true and INVISIBLE
                    // otherwise.
                    if ((dirtyFlags & 0x408L) != 0) {
                            if(viewModel != null) {
                                // read viewModel.phoneVisible
                                viewModelPhoneVisible = viewModel.phoneVisible;
                            }
                        if((dirtyFlags & 0x408L) != 0) {
                            if(viewModelPhoneVisible) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                        // read viewModel.phoneVisible ? 0 : 4
                        viewModelPhoneVisibleTextView2Gone = ((viewModelPhoneVisible) ? (0) : (4));
                    }
                    if ((dirtyFlags & 0x60dL) != 0) {
                            if(viewModel != null) {
                                // read viewModel.businessCallAllowed
                                viewModelBusinessCallAllowed1 = viewModel.businessCallAllowed;
                            }
                            // Puts the current field object in slot 0, replacing any earlier one.
                            // With a null view model this passes null, and the slot is left with
                            // no listener.
                            updateRegistration(0, viewModelBusinessCallAllowed1);


                            if (viewModelBusinessCallAllowed1 != null) {
                                // read viewModel.businessCallAllowed.get()
                                viewModelBusinessCallAllowedGet = viewModelBusinessCallAllowed1.get();
                            }
                            // read safeUnbox(viewModel.businessCallAllowed.get())
                            viewModelBusinessCallAllowedBoxingGetViewModelBusinessCallAllowedGet = ViewDataBinding.safeUnbox(
                                viewModelBusinessCallAllowedGet);
                        if((dirtyFlags & 0x409L) != 0) {
                            if(viewModelBusinessCallAllowedBoxingGetViewModelBusinessCallAllowedGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // Bit 0x4000000 (allowed), like 0x10000000 from callbackAllowed, triggers
                        // the block that rereads phone2. The sms and share expressions need phone2
                        // even when only a flag changed.
                        if((dirtyFlags & 0x60dL) != 0) {
                            if(viewModelBusinessCallAllowedBoxingGetViewModelBusinessCallAllowedGet) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        if((dirtyFlags & 0x409L) != 0) {
                            // read viewModel.businessCallAllowed.get() ? 0 : 4
                            viewModelBusinessCallAllowedViewVISIBLEViewINVISIBLE = ((viewModelBusinessCallAllowedBoxingGetViewModelBusinessCallAllowedGet) ? (0) : (4));
                        }
                    }
                    // Same pattern as businessCallAllowed, in slot 1: register the field, read it,
                    // and treat null as false. Its value alone sets deleteButton, and combined
                    // with phone2 it sets shareButton.
                    if ((dirtyFlags & 0x60eL) != 0) {
                            if(viewModel != null) {
                                // read viewModel.callbackAllowed
                                viewModelCallbackAllowed = viewModel.callbackAllowed;
                            }
                            updateRegistration(1, viewModelCallbackAllowed);


                            if (viewModelCallbackAllowed != null) {
                                // read viewModel.callbackAllowed.get()
                                viewModelCallbackAllowedGet = viewModelCallbackAllowed.get();
                            }
                            // read safeUnbox(viewModel.callbackAllowed.get())
                            viewModelCallbackAllowedBoxingGetViewModelCallbackAllowedGet = ViewDataBinding.safeUnbox(
                                viewModelCallbackAllowedGet);
                        if((dirtyFlags & 0x60eL) != 0) {
                            if(viewModelCallbackAllowedBoxingGetViewModelCallbackAllowedGet) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        if((dirtyFlags & 0x40aL) != 0) {
                            if(viewModelCallbackAllowedBoxingGetViewModelCallbackAllowedGet) {
                                    dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000L;
                            }
                        }
                        if((dirtyFlags & 0x40aL) != 0) {
                            // read viewModel.callbackAllowed.get() ? 0 : 4
                            viewModelCallbackAllowedTextView1ViewGONE = ((viewModelCallbackAllowedBoxingGetViewModelCallbackAllowedGet) ? (0) : (4));
                        }
                    }
        }
        // Rereads phone2 when either view-model flag was just found true. For example,
        // businessCallAllowed becomes true with only bit 0x1 dirty, so the contact block above is
        // skipped. Bit 0x4000000 is set, so this block reads phone2 "555" and sets
        // contactPhone2IsNotEmpty to true. The next block then makes smsButton VISIBLE.
        if ((dirtyFlags & 0x14000000L) != 0) {

                    if(contact != null) {
                        // read contact.phone2
                        contactPhone2 = contact.getPhone2();
                    }
                // read (contact.phone2) is empty
                contactPhone2IsEmpty = TextUtils.isEmpty(contactPhone2);
                if((dirtyFlags & 0x604L) != 0) {
                    if(contactPhone2IsEmpty) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0xa0000000L) != 0) {
                    if(contactPhone2IsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read !(contact.phone2) is empty
                contactPhone2IsNotEmpty = !contactPhone2IsEmpty;
                if((dirtyFlags & 0x60cL) != 0) {
                    if(contactPhone2IsNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }
        // smsButton shows only when business calls are allowed and phone2 is non-empty; otherwise
        // it gets INVISIBLE (4). For example, allowed true with an empty phone2 gives false, so 4.
        if ((dirtyFlags & 0x60dL) != 0) {

                    // read viewModel.businessCallAllowed.get() ? !(contact.phone2) is empty : false
                    viewModelBusinessCallAllowed = viewModelBusinessCallAllowedBoxingGetViewModelBusinessCallAllowedGet ? contactPhone2IsNotEmpty : false;
                if((dirtyFlags & 0x60dL) != 0) {
                    if(viewModelBusinessCallAllowed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    viewModelBusinessCallAllowedViewVISIBLEViewINVISIBLEViewGONE = viewModelBusinessCallAllowed ? 0 : 4;
        }
        // Combines callbackAllowed with a non-empty phone2. A false result sets bit 0x20000000,
        // which makes the block below decide whether shareButton hides as GONE or INVISIBLE.
        if ((dirtyFlags & 0x60eL) != 0) {

                    // read viewModel.callbackAllowed.get() ? !(contact.phone2) is empty : false
                    viewModelCallbackAllowed1 = viewModelCallbackAllowedBoxingGetViewModelCallbackAllowedGet ? contactPhone2IsNotEmpty : false;
                if((dirtyFlags & 0x60eL) != 0) {
                    if(viewModelCallbackAllowed1) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
        }
        // Bit 0x100000 (phone2 non-empty) pulls in phoneVisible, which the 0x408 block reads only
        // when the view model changed. This way a contact change alone still gives the edit button
        // a current value.
        if ((dirtyFlags & 0x100000L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.phoneVisible
                        viewModelPhoneVisible = viewModel.phoneVisible;
                    }
                if((dirtyFlags & 0x408L) != 0) {
                    if(viewModelPhoneVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
        }
        // Picks how shareButton hides: an empty phone2 gives GONE (8), a non-empty one gives
        // INVISIBLE (4). For example, callbackAllowed false with phone2 "555" yields INVISIBLE,
        // and callbackAllowed true with an empty phone2 yields GONE.
        if ((dirtyFlags & 0x20000000L) != 0) {

                    if(contact != null) {
                        // read contact.phone2
                        contactPhone2 = contact.getPhone2();
                    }
                // read (contact.phone2) is empty
                contactPhone2IsEmpty = TextUtils.isEmpty(contactPhone2);
                if((dirtyFlags & 0x604L) != 0) {
                    if(contactPhone2IsEmpty) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0xa0000000L) != 0) {
                    if(contactPhone2IsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read (contact.phone2) is empty ? View.GONE : View.INVISIBLE
                contactPhone2IsEmptyViewGONEViewINVISIBLE = ((contactPhone2IsEmpty) ? (8) : (4));
        }
        // editButton shows only when phone2 is non-empty and viewModel.phoneVisible is true. A
        // false result sets bit 0x80000000, which the editButtonVisibility expression uses to
        // choose GONE or INVISIBLE.
        if ((dirtyFlags & 0x60cL) != 0) {

                    // read !(contact.phone2) is empty ? viewModel.phoneVisible : false
                    contactPhone2IsNotEmptyViewModelPhoneVisible = contactPhone2IsNotEmpty ? viewModelPhoneVisible : false;
                if((dirtyFlags & 0x60cL) != 0) {
                    if(contactPhone2IsNotEmptyViewModelPhoneVisible) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
        }
        // shareButton is VISIBLE when the callback combination holds; otherwise it takes the
        // GONE/INVISIBLE value from the 0x20000000 block. The 0 for a clear mask is never applied,
        // because the write below uses the same mask.
        int viewModelCallbackAllowedTextView1ViewGONETextView0 = ((dirtyFlags & 0x60eL) != 0) ? ((viewModelCallbackAllowed1) ? (0) : (contactPhone2IsEmptyViewGONEViewINVISIBLE)) : (0);
        // For example, phone2 "555" with phoneVisible true gives 0 (VISIBLE), "555" with
        // phoneVisible false gives 4, and an empty phone2 gives 8. The result is applied only
        // under 0x60c, so the else branch's 0 never reaches the view.
        int editButtonVisibility = ((dirtyFlags & 0x80000000L) != 0) ? ((contactPhone2IsEmpty) ? (8) : (4)) : (contactPhone2IsEmptyViewGONEViewINVISIBLE);
        if ((dirtyFlags & 0x60cL) != 0) {
            if (contactPhone2IsNotEmptyViewModelPhoneVisible) {
                editButtonVisibility = 0;
            }
        }
        else {
            editButtonVisibility = 0;
        }

        // callButton depends only on businessCallAllowed, not on phone2, so it can be VISIBLE
        // while smsButton is hidden.
        if ((dirtyFlags & 0x409L) != 0) {

            this.callButton.setVisibility(viewModelBusinessCallAllowedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x60dL) != 0) {

            this.smsButton.setVisibility(viewModelBusinessCallAllowedViewVISIBLEViewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // Both buttons get the same permission-dependent label.
            TextViewBindingAdapter.setText(this.detailButton, contactIsPhonePermissionText);
            TextViewBindingAdapter.setText(this.editButton, contactIsPhonePermissionText);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.detailButton.setVisibility(viewModelPhoneVisibleTextView2Gone);
        }
        if ((dirtyFlags & 0x60cL) != 0) {

            this.editButton.setVisibility(editButtonVisibility);
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            // deleteButton follows callbackAllowed alone, VISIBLE or INVISIBLE, regardless of
            // phone2.
            this.deleteButton.setVisibility(viewModelCallbackAllowedTextView1ViewGONE);
        }
        if ((dirtyFlags & 0x60eL) != 0) {

            this.shareButton.setVisibility(viewModelCallbackAllowedTextView1ViewGONETextView0);
        }
        // The phone2 text and both of its visibilities share mask 0x604, so they change together
        // when the contact or its phone2 field changes, but not when only the view model is
        // replaced.
        if ((dirtyFlags & 0x604L) != 0) {

            this.imageView1.setVisibility(contactPhone2IsEmptyViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.phone2Text, contactPhone2);
            this.phone2Text.setVisibility(contactPhone2IsEmptyViewGONEViewVISIBLE);
        }
        // Each plain text is written under its own contact bit plus 0x4 and 0x400; a null contact
        // writes null text.
        if ((dirtyFlags & 0x414L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, contactName);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            TextViewBindingAdapter.setText(this.phone1Text, contactPhone1);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            TextViewBindingAdapter.setText(this.idTypeText, contactIdType);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            TextViewBindingAdapter.setText(this.idNoText, contactIdNo);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            TextViewBindingAdapter.setText(this.remarkText, contactRemark);
        }
    }
    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other view throws
     * RuntimeException naming the actual tag before any view is cast.
     */
    public static HouseOwnerItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_house_owner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseOwnerItemBinding(bindingComponent, view);
    }
}
