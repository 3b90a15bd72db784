/*
 * Abstract binding for the speakers screen with the same kind of fields as the polls screen: the
 * included retry binding, a no-records text view, a progress view and a RecyclerView, here
 * speakersList. Each is assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class SpeakersLayoutBinding extends ViewDataBinding {
  public final RetryLayoutBinding errorLayout;

  public final TextView noRecordFound;

  public final View progressBar;

  public final RecyclerView speakersList;

  protected SpeakersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RetryLayoutBinding errorLayout, TextView noRecordFound, View progressBar,
      RecyclerView speakersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.speakersList = speakersList;
  }
}
