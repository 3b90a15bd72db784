/*
 * Holds the question form's submit button, message field, progress bar and included toolbar
 * binding as public fields, filled positionally by a subclass's constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionBaseBinding
        extends ViewDataBinding {
    public final Button submitButton;

    public final EditText messageEdit;

    public final ProgressBar progressBar;

    public final SimpleToolbarBaseBinding toolbarBinding;

    /**
     * The trailing TextView argument is accepted but not stored.
     */
    protected QuestionBaseBinding(Object obj, View view, int localFieldCount, Button button, EditText editText, ProgressBar progressBar, SimpleToolbarBaseBinding simpleToolbarBaseBinding, TextView textView) {
        super(obj, view,localFieldCount);
        this.submitButton = button;
        this.messageEdit = editText;
        this.progressBar = progressBar;
        this.toolbarBinding = simpleToolbarBaseBinding;
    }
}
