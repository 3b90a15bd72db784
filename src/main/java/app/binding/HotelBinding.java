/*
 * Binds the hotel screen layout. The public constructor walks the inflated view tree once with
 * mapBindings, filling a 16-slot array from VIEW_IDS and INCLUDES, and the private constructor
 * casts those slots into the base class fields. The two included layouts become contained
 * bindings, so invalidateAll, hasPendingBindings and executeBindings each handle this class's
 * dirtyFlags and then forward to them. There are no layout variables or observed fields, so a
 * rebind only clears the flag and refreshes the children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class HotelBinding
        extends HotelBaseBinding {
    /**
     * Sixteen matches the array size given to mapBindings, and slots 7 and 8 hold child bindings
     * rather than views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);

    /**
     * Maps a view ID to its slot in the mapBindings array; for example, R.id.tv_hotel_name lands
     * in slot 11, which becomes hotelNameText.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending. Only zero versus nonzero is read in this class, so the
     * starting -1 counts as pending.
     */
    private long dirtyFlags = -1L;

    static {
        // Both includes sit inside the view at slot 1 and land at slots 7 and 8. The constructor
        // casts those slots to HotelBottomLayoutBinding and RetryLayoutBinding.
        INCLUDES.setIncludes(1, new String[] {"hotel_bottom_layout", "error"}, new int[] {7, 8},
                new int[] {R.layout.hotel_bottom_layout, R.layout.error});
        VIEW_IDS.put(R.id.hotel_name_top_view, 2);
        VIEW_IDS.put(R.id.hotel_name_bottom_view, 3);
        VIEW_IDS.put(R.id.address_top_view, 4);
        VIEW_IDS.put(R.id.address_bottom_view, 5);
        VIEW_IDS.put(R.id.pb, 6);
        VIEW_IDS.put(R.id.toolbarBottomBorder, 9);
        VIEW_IDS.put(R.id.img_hotel, 10);
        VIEW_IDS.put(R.id.tv_hotel_name, 11);
        VIEW_IDS.put(R.id.tv_hotel_desc, 12);
        VIEW_IDS.put(R.id.tv_address_info, 13);
        VIEW_IDS.put(R.id.includer, 14);
        VIEW_IDS.put(R.id.no_record_found, 15);
    }

    private final ConstraintLayout rootLayout2;

    public HotelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 16 must match INCLUDES and every index the private constructor reads, or a cast
        // reads the wrong slot or runs past the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with the locked read in hasPendingBindings, and a later
        // invalidateAll sets the flag again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Lets the included layouts apply their pending bindings in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.hotelBottomLayout);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flag is checked first, under the lock; the children are queried
            // afterwards, outside it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.hotelBottomLayout.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding stale; 4 has no other use in this class.
            this.dirtyFlags = 4L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them stale as
        // well.
        this.hotelBottomLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the outer root and slot 1 the inner ConstraintLayout stored as mainLayout.
     * Clearing their tags drops the binding markers from the layout. invalidateAll runs last,
     * after both children are registered as contained.
     */
    private HotelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 2, (View) objectArray[5], (View) objectArray[4],
                (RetryLayoutBinding) objectArray[8], (HotelBottomLayoutBinding) objectArray[7],
                (View)objectArray[3], (View)objectArray[2], (ImageView)objectArray[10],
                (View)objectArray[14], (ConstraintLayout) objectArray[1], (TextView) objectArray[15],(View)objectArray[6],
                (View)objectArray[9], (CustomTextView)objectArray[13], (CustomTextView)objectArray[12], (CustomTextView)objectArray[11]);
        // Registering both included bindings as contained routes their rebinding through this
        // binding.
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.hotelBottomLayout);

        this.mainLayout.setTag(null);
        this.rootLayout2 = (ConstraintLayout) objectArray[0];
        this.rootLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable ID is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change notification never leads to a rebind.
        return false;
    }
}
