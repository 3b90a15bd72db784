package app.binding;

import android.view.View;

/**
 * Binds chat_item_sender (a sent message): the same views as chat_item.
 */
public class ChatItemSenderBinding extends ChatItemBinding {
  public ChatItemSenderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
