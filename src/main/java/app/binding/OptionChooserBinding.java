/*
 * Binds the option row layout. mapBindings collects four slots, with the root at 0 and the
 * container, image and label at 1 to 3 by view ID, and the private constructor passes slots 1 to 3
 * to the base class. dirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class OptionChooserBinding
extends OptionChooserBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // These slot numbers are the indexes the private constructor casts from.
        VIEW_IDS.put(R.id.main, 1);
        VIEW_IDS.put(R.id.option_chooser, 2);
        VIEW_IDS.put(R.id.radio1, 3);
    }

    public OptionChooserBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private OptionChooserBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 0, (CustomConstraintLayout) objectArray[1], (ImageView) objectArray[2],
                (TextView) objectArray[3]);
        // The field has no initializer, so it reads 0 until this line; invalidateAll overwrites
        // the -1 right after.
        dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, once rootLayout and the root tag are set, so the scheduled rebind sees a
        // finished binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
