/*
 * Wraps a layout whose only exposed view is an EditText, stored as inputEdit by a subclass's
 * constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBaseBinding
        extends ViewDataBinding {
    public final EditText inputEdit;

    protected SearchFieldBaseBinding(Object obj, View view, int localFieldCount, EditText editText) {
        super(obj, view,localFieldCount);
        this.inputEdit = editText;
    }
}
