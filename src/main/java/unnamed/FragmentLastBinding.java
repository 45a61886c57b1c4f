/*
 * Connects one form screen's views to an EditHouseLastStepTitle bean and forwards row clicks to a
 * HouseResourceEditHelper. Setters and ObservableField callbacks set bits in mDirtyFlags and ask
 * for a rebind. executeBindings() then takes and clears those bits, rereads only the parts they
 * cover, and pushes titles, hints and input text into the EditFormView rows. Eleven rows also get
 * ItemClickListener instances that route back through onItemClick to presenter.onOptionClick. The
 * constructor has to run invalidateAll() last, so that the first pass sees every view and listener
 * field already assigned.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

/**
 * Binds the layout tagged "layout/fragment_last_0" to an EditHouseLastStepTitle and a
 * HouseResourceEditHelper. It also acts as the ClickCallback for the option rows, so every
 * ItemClickListener created here calls back into onItemClick with its own id.
 */
public class FragmentLastBinding extends ViewDataBinding implements ItemClickListener.ClickCallback {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by their resource id rather than by a binding tag. The value is
     * each view's index in the array that mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // 17 is the last index of the 18-slot array built in the constructor. Indexes 0..16 are
        // the tagged views, so the RecyclerView must not reuse any of them.
        sViewsWithIds.put(R.id.rv_last, 17);
    }

    /**
     * Source of every title, hint and input value shown. Replacing it with setLastStepTitle sets
     * 0x8000, which is part of every mask in executeBindings(), so all fifteen ObservableField
     * slots are registered again against the new object's fields.
     */
    private  com.welvilia.data.bean.EditHouseLastStepTitle lastStepTitle;
     /**
      * Each public view field is assigned once in the constructor from the mapBindings array and
      * never changes afterwards, so callers may keep references to them.
      */
     public final com.welvilia.assistant.view.widget.EditFormView commission;
     public final com.welvilia.assistant.view.widget.EditFormView buildHouseAge;
     public final com.welvilia.assistant.view.widget.EditFormView cost;
     public final com.welvilia.assistant.view.widget.EditFormView electric;
     public final com.welvilia.assistant.view.widget.EditFormView furniture;
     public final com.welvilia.assistant.view.widget.EditFormView inspectContent;
     public final com.welvilia.assistant.view.widget.EditFormView inspect;
     public final com.welvilia.assistant.view.widget.EditFormView management;
     public final com.welvilia.assistant.view.widget.EditFormView match;
    /**
     * Held only so that setVariable accepts id 19. Nothing in this class reads it back.
     */
    private  com.welvilia.data.bean.HouseResourceDetails resourceDetails;
    /**
     * Dirty bit layout. Bits 0x1 through 0x4000 are the fifteen ObservableField inputs, in the
     * same order as the localFieldId cases 0..14. 0x8000 is lastStepTitle, 0x20000 is presenter,
     * and 0x40000 means rebind everything. The -1 start value only holds until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
     public final com.welvilia.assistant.view.widget.EditFormView occupancy;
     public final com.welvilia.assistant.view.widget.EditFormView originalPrice;
     public final com.welvilia.assistant.view.widget.EditFormView ownedType;
     public final com.welvilia.assistant.view.widget.EditFormView park;
     public final com.welvilia.assistant.view.widget.EditFormView parkArea;
    /**
     * Target of every row click. onItemClick copies it to a local and checks it for null, so
     * clicks made before a presenter is set, or after it is cleared, are ignored.
     */
    private  HouseResourceEditHelper presenter;
     public final android.support.v7.widget.RecyclerView lastList;
    /**
     * Index 1 in the mapBindings array. It is kept private because this class never writes to it
     * after clearing its tag.
     */
    private final android.widget.LinearLayout containerLayout;
     public final android.widget.ScrollView scrollView;
     public final com.welvilia.assistant.view.widget.EditFormView taxType;
    /**
     * Each of the eleven listeners is an ItemClickListener with a fixed id from 1 to 11. They are
     * made once and attached only on a full rebind; the constructor shows the id given to each
     * row.
     */
    private final View.OnClickListener costClickListener;
    private final View.OnClickListener commissionClickListener;
    private final View.OnClickListener ownedTypeClickListener;
    private final View.OnClickListener electricClickListener;
    private final View.OnClickListener buildHouseAgeClickListener;
    private final View.OnClickListener taxTypeClickListener;
    private final View.OnClickListener matchClickListener;
    private final View.OnClickListener furnitureClickListener;
    private final View.OnClickListener parkClickListener;
    private final View.OnClickListener occupancyClickListener;
    private final View.OnClickListener inspectClickListener;

    public FragmentLastBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the number of observable slots the base class keeps. It must equal the
        // localFieldId cases 0..14 handled in onFieldChange and the slot numbers passed to
        // updateRegistration.
        super(bindingComponent, root, 15);
        // 18 is the array size: 17 tagged views plus the RecyclerView at index 17 from
        // sViewsWithIds. Each cast below depends on these index positions in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.commission = ((com.welvilia.assistant.view.widget.EditFormView) bindings[12]);
        // mapBindings finds views by their binding tags. Clearing the tag here stops a later
        // lookup from matching the same view again.
        this.commission.setTag(null);
        this.buildHouseAge = ((com.welvilia.assistant.view.widget.EditFormView) bindings[2]);
        this.buildHouseAge.setTag(null);
        this.cost = ((com.welvilia.assistant.view.widget.EditFormView) bindings[11]);
        this.cost.setTag(null);
        this.electric = ((com.welvilia.assistant.view.widget.EditFormView) bindings[7]);
        this.electric.setTag(null);
        this.furniture = ((com.welvilia.assistant.view.widget.EditFormView) bindings[6]);
        this.furniture.setTag(null);
        this.inspectContent = ((com.welvilia.assistant.view.widget.EditFormView) bindings[16]);
        this.inspectContent.setTag(null);
        this.inspect = ((com.welvilia.assistant.view.widget.EditFormView) bindings[15]);
        this.inspect.setTag(null);
        this.management = ((com.welvilia.assistant.view.widget.EditFormView) bindings[10]);
        this.management.setTag(null);
        this.match = ((com.welvilia.assistant.view.widget.EditFormView) bindings[5]);
        this.match.setTag(null);
        this.containerLayout = ((android.widget.LinearLayout) bindings[1]);
        this.containerLayout.setTag(null);
        this.occupancy = ((com.welvilia.assistant.view.widget.EditFormView) bindings[4]);
        this.occupancy.setTag(null);
        this.originalPrice = ((com.welvilia.assistant.view.widget.EditFormView) bindings[8]);
        this.originalPrice.setTag(null);
        this.ownedType = ((com.welvilia.assistant.view.widget.EditFormView) bindings[3]);
        this.ownedType.setTag(null);
        this.park = ((com.welvilia.assistant.view.widget.EditFormView) bindings[13]);
        this.park.setTag(null);
        this.parkArea = ((com.welvilia.assistant.view.widget.EditFormView) bindings[14]);
        this.parkArea.setTag(null);
        // lastList gets no setTag(null) and nothing in executeBindings() writes to it. Its content has to be set
        // up from outside this binding.
        this.lastList = ((android.support.v7.widget.RecyclerView) bindings[17]);
        // Index 0 is the root ScrollView, the same view passed in as root.
        this.scrollView = ((android.widget.ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.taxType = ((com.welvilia.assistant.view.widget.EditFormView) bindings[9]);
        this.taxType.setTag(null);
        // Stores this binding on the root view so that later lookups for the root return this
        // instance instead of creating a new one.
        setRootTag(root);
        // The second argument becomes the callback id passed to onItemClick. For example, a click
        // on cost arrives as id 8 and reaches the presenter as onOptionClick(7).
        this.costClickListener = new ItemClickListener(this, 8);
        this.commissionClickListener = new ItemClickListener(this, 9);
        this.ownedTypeClickListener = new ItemClickListener(this, 2);
        this.electricClickListener = new ItemClickListener(this, 6);
        this.buildHouseAgeClickListener = new ItemClickListener(this, 1);
        this.taxTypeClickListener = new ItemClickListener(this, 7);
        this.matchClickListener = new ItemClickListener(this, 4);
        this.furnitureClickListener = new ItemClickListener(this, 5);
        this.parkClickListener = new ItemClickListener(this, 10);
        this.occupancyClickListener = new ItemClickListener(this, 3);
        this.inspectClickListener = new ItemClickListener(this, 11);
        // This must come after every listener field is assigned, because the first pass in executeBindings()
        // attaches those listeners.
        invalidateAll();
    }

    /**
     * This assigns 0x40000 instead of OR-ing it in, which drops any pending bits. That loses
     * nothing, because every mask tested in executeBindings() includes 0x40000, so the next pass rereads every
     * title, hint and input.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L;
        }
        // Dirty bits are only markers. This call is what gets executeBindings() scheduled so that
        // they are acted on.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x20000 from setPresenter, even though that bit alone
        // changes no view in executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable)  {
        // Ids 23, 19 and 66 map to the three variables. A value of the wrong type for a known id
        // fails at the cast with ClassCastException instead of returning false.
        boolean variableSet = true;
        if (23 == variableId) {
            setLastStepTitle((com.welvilia.data.bean.EditHouseLastStepTitle) variable);
        }
        else if (19 == variableId) {
            setResourceDetails((com.welvilia.data.bean.HouseResourceDetails) variable);
        }
        else if (66 == variableId) {
            setPresenter((HouseResourceEditHelper) variable);
        }
        else {
            // An unknown id leaves every field unchanged and reports false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set. Because executeBindings() reads this.lastStepTitle only after
     * it has taken the flags, a pass triggered by 0x8000 sees the new object.
     */
    public void setLastStepTitle( com.welvilia.data.bean.EditHouseLastStepTitle LastStepTitle) {
        this.lastStepTitle = LastStepTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of the binding object itself, apart from the view update that the
        // dirty bit and requestRebind cause.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * This only stores the value. It sets no dirty bit and sends no notification, and executeBindings() never
     * reads resourceDetails, so calling it does not refresh any view.
     */
    public void setResourceDetails( com.welvilia.data.bean.HouseResourceDetails ResourceDetails) {
        this.resourceDetails = ResourceDetails;
    }
    /**
     * 0x20000 lies outside the 0x4ffff mask in executeBindings(), so a new presenter alone rereads no field
     * values. The presenter is read again at click time in onItemClick.
     */
    public void setPresenter( HouseResourceEditHelper Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the slot order here must match
        // executeBindings(). Slot 7 (completeYear) feeds the buildHouseAge row, and slot 12 feeds
        // management.
        switch (localFieldId) {
            case 0 :
                return onCostChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFurnitureChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onOccupancyChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onMatchInputChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCommissionChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onParkAreaChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onInspectContentChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onCompleteYearChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onInspectChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onOriginalPriceChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onOwnedTypeChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onTaxTypeChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onManagementChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onParkChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onElectricChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0..14 sets no bit, and returning false tells the base class that no
        // rebind is needed.
        return false;
    }
    /**
     * Each onXChanged handler follows this shape. Only fieldId 0 marks its own single bit and
     * returns true; any other fieldId leaves the flags alone and returns false. The field object
     * passed in is ignored, because executeBindings() reads the current value with get() during the next pass.
     */
    private boolean onCostChanged(android.databinding.ObservableField<java.lang.String> CostInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFurnitureChanged(android.databinding.ObservableField<java.lang.String> FurnitureInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOccupancyChanged(android.databinding.ObservableField<java.lang.String> OccupancyInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMatchInputChanged(android.databinding.ObservableField<java.lang.String> MatchInputInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommissionChanged(android.databinding.ObservableField<java.lang.String> CommissionInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onParkAreaChanged(android.databinding.ObservableField<java.lang.String> ParkAreaInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onInspectContentChanged(android.databinding.ObservableField<java.lang.String> InspectContentInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The 0x80 bit set here is what makes executeBindings() refresh the buildHouseAge row. No row
     * is named after completeYear.
     */
    private boolean onCompleteYearChanged(android.databinding.ObservableField<java.lang.String> CompleteYearInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onInspectChanged(android.databinding.ObservableField<java.lang.String> InspectInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onOriginalPriceChanged(android.databinding.ObservableField<java.lang.String> OriginalPriceInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onOwnedTypeChanged(android.databinding.ObservableField<java.lang.String> OwnedTypeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onTaxTypeChanged(android.databinding.ObservableField<java.lang.String> TaxTypeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onManagementChanged(android.databinding.ObservableField<java.lang.String> ManagementInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onParkChanged(android.databinding.ObservableField<java.lang.String> ParkInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onElectricChanged(android.databinding.ObservableField<java.lang.String> ElectricInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock the setters use means a change that
        // arrives during this pass sets fresh bits and requests its own pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String managementFeeTitle = null;
        java.lang.String matchHint = null;
        android.databinding.ObservableField<java.lang.String> costInput = null;
        java.lang.String costInputget = null;
        java.lang.String parkTitle = null;
        java.lang.String commissionhint = null;
        java.lang.String originalPriceTitle = null;
        java.lang.String commissionTitle = null;
        java.lang.String ownedTypeHint = null;
        java.lang.String furnitureInputget = null;
        java.lang.String occupancyInputget = null;
        java.lang.String electricTitle = null;
        java.lang.String ownedTypeTitle = null;
        java.lang.String furnitureTitle = null;
        java.lang.String electricHint = null;
        android.databinding.ObservableField<java.lang.String> furnitureInput = null;
        java.lang.String costHint = null;
        java.lang.String originalPriceHint = null;
        java.lang.String parkAreaHint = null;
        android.databinding.ObservableField<java.lang.String> occupancyInput = null;
        java.lang.String occupancyTitle = null;
        java.lang.String buildHouseAgeHint = null;
        java.lang.String parkHint = null;
        android.databinding.ObservableField<java.lang.String> electricInput = null;
        java.lang.String inspectContentTitle = null;
        java.lang.String inspectTitle = null;
        java.lang.String inspectInputget = null;
        java.lang.String costTitle = null;
        java.lang.String buildHouseAgeTitle = null;
        java.lang.String managementHint = null;
        java.lang.String taxTypeTitle = null;
        java.lang.String parkAreaTitle = null;
        java.lang.String inspectContentHint = null;
        java.lang.String matchTitle = null;
        android.databinding.ObservableField<java.lang.String> matchInputInput = null;
        java.lang.String occupancyHint = null;
        java.lang.String taxTypeHint = null;
        java.lang.String furnitureHint = null;
        java.lang.String inspectHint = null;
        java.lang.String originalPriceInputget = null;
        java.lang.String managementInputget = null;
        // The field is read once into a local, so the whole pass uses one object even if
        // setLastStepTitle runs partway through.
        com.welvilia.data.bean.EditHouseLastStepTitle lastStepTitle = this.lastStepTitle;
        java.lang.String taxTypeInputget = null;
        android.databinding.ObservableField<java.lang.String> taxTypeInput = null;
        android.databinding.ObservableField<java.lang.String> inspectInput = null;
        HouseResourceEditHelper presenter = this.presenter;
        android.databinding.ObservableField<java.lang.String> InspectContent = null;
        android.databinding.ObservableField<java.lang.String> management = null;
        android.databinding.ObservableField<java.lang.String> CompleteYear = null;
        java.lang.String completeYearInputget = null;
        java.lang.String parkInputget = null;
        java.lang.String parkAreaInputget = null;
        java.lang.String ownedTypeInputget = null;
        android.databinding.ObservableField<java.lang.String> parkInput = null;
        java.lang.String commissionInputget = null;
        android.databinding.ObservableField<java.lang.String> parkAreaInput = null;
        android.databinding.ObservableField<java.lang.String> ownedTypeInput = null;
        android.databinding.ObservableField<java.lang.String> commissionInput = null;
        java.lang.String matchInputget = null;
        java.lang.String electricInputget = null;
        java.lang.String inspectContentInputget = null;
        android.databinding.ObservableField<java.lang.String> originalPrice = null;

        // 0x4ffff covers the fifteen input bits, 0x8000 and 0x40000. For example, a pass where
        // only 0x20000 from setPresenter is set skips all reads here, so every local stays null
        // and none of the view writes below run.
        if ((dirtyFlags & 0x4ffffL) != 0) {


            // Titles and hints are plain strings with no observable slot, so they are reread only
            // when the whole bean changes (0x8000) or on a full rebind (0x40000).
            if ((dirtyFlags & 0x48000L) != 0) {
                // With a null bean every title and hint local stays null, and those nulls are
                // passed to the views below, which clears whatever they showed before.
                if (lastStepTitle != null) {
                    // read lastStepTitle.managementFeeTitle

                    managementFeeTitle = lastStepTitle.getManagementFeeTitle();
                    // read lastStepTitle.matchHint

                    matchHint = lastStepTitle.getMatchHint();
                    // read lastStepTitle.parkTitle

                    parkTitle = lastStepTitle.getParkTitle();
                    // read lastStepTitle.commissionhint

                    commissionhint = lastStepTitle.getCommissionhint();
                    // read lastStepTitle.originalPriceTitle

                    originalPriceTitle = lastStepTitle.getOriginalPriceTitle();
                    // read lastStepTitle.commissionTitle

                    commissionTitle = lastStepTitle.getCommissionTitle();
                    // read lastStepTitle.ownedTypeHint

                    ownedTypeHint = lastStepTitle.getOwnedTypeHint();
                    // read lastStepTitle.electricTitle

                    electricTitle = lastStepTitle.getElectricTitle();
                    // read lastStepTitle.ownedTypeTitle

                    ownedTypeTitle = lastStepTitle.getOwnedTypeTitle();
                    // read lastStepTitle.furnitureTitle

                    furnitureTitle = lastStepTitle.getFurnitureTitle();
                    // read lastStepTitle.electricHint

                    electricHint = lastStepTitle.getElectricHint();
                    // read lastStepTitle.costHint

                    costHint = lastStepTitle.getCostHint();
                    // read lastStepTitle.originalPriceHint

                    originalPriceHint = lastStepTitle.getOriginalPriceHint();
                    // read lastStepTitle.parkAreaHint

                    parkAreaHint = lastStepTitle.getParkAreaHint();
                    // read lastStepTitle.occupancyTitle

                    occupancyTitle = lastStepTitle.getOccupancyTitle();
                    // read lastStepTitle.buildHouseAgeHint

                    buildHouseAgeHint = lastStepTitle.getBuildHouseAgeHint();
                    // read lastStepTitle.parkHint

                    parkHint = lastStepTitle.getParkHint();
                    // read lastStepTitle.inspectContentTitle

                    inspectContentTitle = lastStepTitle.getInspectContentTitle();
                    // read lastStepTitle.inspectTitle

                    inspectTitle = lastStepTitle.getInspectTitle();
                    // read lastStepTitle.buildHouseAgeTitle

                    buildHouseAgeTitle = lastStepTitle.getBuildHouseAgeTitle();
                    // read lastStepTitle.managementFeeHint

                    managementHint = lastStepTitle.getManagementFeeHint();
                    // read lastStepTitle.taxTypeTitle

                    taxTypeTitle = lastStepTitle.getTaxTypeTitle();
                    // read lastStepTitle.parkAreaTitle

                    parkAreaTitle = lastStepTitle.getParkAreaTitle();
                    // read lastStepTitle.inspectContentHint

                    inspectContentHint = lastStepTitle.getInspectContentHint();
                    // read lastStepTitle.matchTitle

                    matchTitle = lastStepTitle.getMatchTitle();
                    // read lastStepTitle.occupancyHint

                    occupancyHint = lastStepTitle.getOccupancyHint();
                    // read lastStepTitle.taxTypeHint

                    taxTypeHint = lastStepTitle.getTaxTypeHint();
                    // read lastStepTitle.furnitureHint

                    furnitureHint = lastStepTitle.getFurnitureHint();
                    // read lastStepTitle.inspectHint

                    inspectHint = lastStepTitle.getInspectHint();
                    // read lastStepTitle.costTitle

                    costTitle = lastStepTitle.getCostTitle();
                }
            }
            // Each input block tests 0x48000 plus its own bit. Example: cost changes and the pass
            // sees dirtyFlags 0x1. 0x1 & 0x48001 is nonzero, so only cost is reread; every other
            // block and the title block are skipped.
            if ((dirtyFlags & 0x48001L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.cost
                        costInput = lastStepTitle.getCost();
                    }

                    // This runs even when costInput is null. The slot number 0 matches case 0 in
                    // onFieldChange(int, Object, int), which routes to onCostChanged.
                    updateRegistration(0, costInput);


                    if (costInput != null) {
                        // read lastStepTitle.cost.get
                        costInputget = costInput.get();
                    }
            }
            if ((dirtyFlags & 0x48002L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.furniture
                        furnitureInput = lastStepTitle.getFurniture();
                    }

                    updateRegistration(1, furnitureInput);


                    if (furnitureInput != null) {
                        // read lastStepTitle.furniture.get
                        furnitureInputget = furnitureInput.get();
                    }
            }
            if ((dirtyFlags & 0x48004L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.occupancy
                        occupancyInput = lastStepTitle.getOccupancy();
                    }

                    updateRegistration(2, occupancyInput);


                    if (occupancyInput != null) {
                        // read lastStepTitle.occupancy.get
                        occupancyInputget = occupancyInput.get();
                    }
            }
            if ((dirtyFlags & 0x48008L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.matchInput
                        matchInputInput = lastStepTitle.getMatchInput();
                    }

                    updateRegistration(3, matchInputInput);


                    if (matchInputInput != null) {
                        // read lastStepTitle.matchInput.get
                        matchInputget = matchInputInput.get();
                    }
            }
            if ((dirtyFlags & 0x48010L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.commission
                        commissionInput = lastStepTitle.getCommission();
                    }

                    updateRegistration(4, commissionInput);


                    if (commissionInput != null) {
                        // read lastStepTitle.commission.get
                        commissionInputget = commissionInput.get();
                    }
            }
            if ((dirtyFlags & 0x48020L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.parkArea
                        parkAreaInput = lastStepTitle.getParkArea();
                    }

                    updateRegistration(5, parkAreaInput);


                    if (parkAreaInput != null) {
                        // read lastStepTitle.parkArea.get
                        parkAreaInputget = parkAreaInput.get();
                    }
            }
            if ((dirtyFlags & 0x48040L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.inspectContent
                        InspectContent = lastStepTitle.getInspectContent();
                    }

                    updateRegistration(6, InspectContent);


                    if (InspectContent != null) {
                        // read lastStepTitle.inspectContent.get
                        inspectContentInputget = InspectContent.get();
                    }
            }
            if ((dirtyFlags & 0x48080L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.completeYear
                        CompleteYear = lastStepTitle.getCompleteYear();
                    }

                    // Slot 7 registers completeYear. Its value later goes to the buildHouseAge
                    // view, whose bit is 0x80.
                    updateRegistration(7, CompleteYear);


                    if (CompleteYear != null) {
                        // read lastStepTitle.completeYear.get
                        completeYearInputget = CompleteYear.get();
                    }
            }
            if ((dirtyFlags & 0x48100L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.inspect
                        inspectInput = lastStepTitle.getInspect();
                    }

                    updateRegistration(8, inspectInput);


                    if (inspectInput != null) {
                        // read lastStepTitle.inspect.get
                        inspectInputget = inspectInput.get();
                    }
            }
            if ((dirtyFlags & 0x48200L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.originalPrice
                        originalPrice = lastStepTitle.getOriginalPrice();
                    }

                    updateRegistration(9, originalPrice);


                    if (originalPrice != null) {
                        // read lastStepTitle.originalPrice.get
                        originalPriceInputget = originalPrice.get();
                    }
            }
            if ((dirtyFlags & 0x48400L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.ownedType
                        ownedTypeInput = lastStepTitle.getOwnedType();
                    }

                    updateRegistration(10, ownedTypeInput);


                    if (ownedTypeInput != null) {
                        // read lastStepTitle.ownedType.get
                        ownedTypeInputget = ownedTypeInput.get();
                    }
            }
            if ((dirtyFlags & 0x48800L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.taxType
                        taxTypeInput = lastStepTitle.getTaxType();
                    }

                    updateRegistration(11, taxTypeInput);


                    if (taxTypeInput != null) {
                        // read lastStepTitle.taxType.get
                        taxTypeInputget = taxTypeInput.get();
                    }
            }
            // 0x49000 is 0x48000 plus 0x1000, the management bit, the thirteenth in order.
            if ((dirtyFlags & 0x49000L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.management
                        management = lastStepTitle.getManagement();
                    }

                    updateRegistration(12, management);


                    if (management != null) {
                        // read lastStepTitle.management.get
                        managementInputget = management.get();
                    }
            }
            if ((dirtyFlags & 0x4a000L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.park
                        parkInput = lastStepTitle.getPark();
                    }

                    updateRegistration(13, parkInput);


                    if (parkInput != null) {
                        // read lastStepTitle.park.get
                        parkInputget = parkInput.get();
                    }
            }
            if ((dirtyFlags & 0x4c000L) != 0) {

                    if (lastStepTitle != null) {
                        // read lastStepTitle.electric
                        electricInput = lastStepTitle.getElectric();
                    }

                    updateRegistration(14, electricInput);


                    if (electricInput != null) {
                        // read lastStepTitle.electric.get
                        electricInputget = electricInput.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40000L) != 0) {
            // Only 0x40000 reaches here, so listeners are attached on the first pass and after
            // each invalidateAll, but never for single field changes.
            this.commission.setOnClickListener(commissionClickListener);
            this.buildHouseAge.setOnClickListener(buildHouseAgeClickListener);
            this.cost.setOnClickListener(costClickListener);
            this.electric.setOnClickListener(electricClickListener);
            this.furniture.setOnClickListener(furnitureClickListener);
            this.inspect.setOnClickListener(inspectClickListener);
            this.match.setOnClickListener(matchClickListener);
            this.occupancy.setOnClickListener(occupancyClickListener);
            this.ownedType.setOnClickListener(ownedTypeClickListener);
            this.park.setOnClickListener(parkClickListener);
            this.taxType.setOnClickListener(taxTypeClickListener);
        }
        // This mask matches the title block exactly, so the view writes run only when fresh title
        // and hint values were read in the same pass.
        if ((dirtyFlags & 0x48000L) != 0) {
            this.commission.setHint(commissionhint);
            this.commission.setTitle(commissionTitle);
            this.buildHouseAge.setHint(buildHouseAgeHint);
            this.buildHouseAge.setTitle(buildHouseAgeTitle);
            this.cost.setHint(costHint);
            this.cost.setTitle(costTitle);
            this.electric.setHint(electricHint);
            this.electric.setTitle(electricTitle);
            this.furniture.setHint(furnitureHint);
            this.furniture.setTitle(furnitureTitle);
            this.inspectContent.setHint(inspectContentHint);
            this.inspectContent.setTitle(inspectContentTitle);
            this.inspect.setHint(inspectHint);
            this.inspect.setTitle(inspectTitle);
            this.management.setHint(managementHint);
            this.management.setTitle(managementFeeTitle);
            this.match.setHint(matchHint);
            this.match.setTitle(matchTitle);
            this.occupancy.setHint(occupancyHint);
            this.occupancy.setTitle(occupancyTitle);
            this.originalPrice.setHint(originalPriceHint);
            this.originalPrice.setTitle(originalPriceTitle);
            this.ownedType.setHint(ownedTypeHint);
            this.ownedType.setTitle(ownedTypeTitle);
            this.park.setHint(parkHint);
            this.park.setTitle(parkTitle);
            this.parkArea.setHint(parkAreaHint);
            this.parkArea.setTitle(parkAreaTitle);
            this.taxType.setHint(taxTypeHint);
            this.taxType.setTitle(taxTypeTitle);
        }
        // Each write below uses the same mask as the block that read its value. That way a view is
        // never given a null local from a block that did not run in this pass.
        if ((dirtyFlags & 0x48010L) != 0) {
            this.commission.setInputContent(commissionInputget);
        }
        if ((dirtyFlags & 0x48080L) != 0) {
            // buildHouseAge shows the completeYear value, so its mask uses 0x80 and not a bit
            // named after the row.
            this.buildHouseAge.setInputContent(completeYearInputget);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            this.cost.setInputContent(costInputget);
        }
        if ((dirtyFlags & 0x4c000L) != 0) {
            this.electric.setInputContent(electricInputget);
        }
        if ((dirtyFlags & 0x48002L) != 0) {
            this.furniture.setInputContent(furnitureInputget);
        }
        if ((dirtyFlags & 0x48040L) != 0) {
            this.inspectContent.setInputContent(inspectContentInputget);
        }
        if ((dirtyFlags & 0x48100L) != 0) {
            this.inspect.setInputContent(inspectInputget);
        }
        if ((dirtyFlags & 0x49000L) != 0) {
            this.management.setInputContent(managementInputget);
        }
        if ((dirtyFlags & 0x48008L) != 0) {
            this.match.setInputContent(matchInputget);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            this.occupancy.setInputContent(occupancyInputget);
        }
        if ((dirtyFlags & 0x48200L) != 0) {
            this.originalPrice.setInputContent(originalPriceInputget);
        }
        if ((dirtyFlags & 0x48400L) != 0) {
            this.ownedType.setInputContent(ownedTypeInputget);
        }
        if ((dirtyFlags & 0x4a000L) != 0) {
            this.park.setInputContent(parkInputget);
        }
        if ((dirtyFlags & 0x48020L) != 0) {
            this.parkArea.setInputContent(parkAreaInputget);
        }
        if ((dirtyFlags & 0x48800L) != 0) {
            this.taxType.setInputContent(taxTypeInputget);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackMethodId, android.view.View _internalCallbackView) {
        // Ids 1..11 come from the ItemClickListener instances built in the constructor. An id not
        // listed does nothing.
        switch(_internalCallbackMethodId) {
            // Cost row: id 8 becomes option 7. The other cases follow the same pattern, each
            // reading the presenter once into a local before its null check.
            case 8: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HouseResourceEditHelper presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(7);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // presenter
                HouseResourceEditHelper presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(8);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                HouseResourceEditHelper presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                HouseResourceEditHelper presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(5);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HouseResourceEditHelper presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HouseResourceEditHelper presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(6);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HouseResourceEditHelper presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HouseResourceEditHelper presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(4);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HouseResourceEditHelper presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(9);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                HouseResourceEditHelper presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(2);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HouseResourceEditHelper presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onOptionClick(10);
                }
                break;
            }
        }
    }
    /**
     * Wraps a view that was already inflated instead of inflating a new one. The tag check below
     * makes sure the view came from the expected layout.
     */
    public static FragmentLastBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails this equals check too, so an untagged view throws with "null" in the
        // message instead of being bound.
        if (!"layout/fragment_last_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor ends with invalidateAll(), so the returned binding already has a full
        // pass scheduled.
        return new FragmentLastBinding(bindingComponent, view);
    }
}
