/*
 * Renders the notification list in a RecyclerView and turns taps on each row into presenter calls.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder takes the item at that
 * position from the base adapter's items and hands it to ViewHolder.bind, along with the presenter
 * and the activity. bind first clears the icons and listeners left by a recycled row and tints the
 * two action icons from ThemeManager.currentTheme. It then applies one block per notification
 * type. Row taps mark the notification read, start the type's action if it has one, then ask the
 * presenter to refresh that row.
 */
package com.prinonor.ievent_remastered.ui.main.notification

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.fcm.MyFirebaseMessagingService
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.NotificationItemBinding
import executors.AppExecutors
import image.glide.ImageFetcher
import app.banner.ThemeManager

/**
 * The same notification list, listener and executors go to the base adapter, which owns the items
 * read below; the listener may be null.
 */
class NotificationAdapter(
    private val notificationList: List<NewNotifModel>,
    appExecutors: AppExecutors,
  context: BaseActivity, val presenter: NotificationContract.Presenter,listener: RecyclerViewBaseAdapter.ItemSelectedListener<NewNotifModel>?
) : RecyclerViewBaseAdapter<NewNotifModel, NotificationAdapter.ViewHolder>(notificationList, listener,appExecutors) {
    /**
     * Set on every onCreateViewHolder from the parent's context, and read only there, so the
     * lateinit is always initialised before use.
     */
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Kept so bind can give the image loader an activity context.
     */
    val activity = context

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // A null entry skips bind, so the holder keeps whatever it showed last.
        val model =items.get(position)
        model?.let { holder.bind(it, presenter, position, itemCount,activity) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = DataBindingUtil.inflate<NotificationItemBinding>(
            layoutInflater, R.layout.notification_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
      // Counts the base adapter's items, the same collection onBindViewHolder reads from.
      return items.size
    }


    /**
     * Holds the data-binding object so bind reaches every row view without lookups.
     */
    class ViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(notification: NewNotifModel, presenter: NotificationContract.Presenter, position: Int, itemCount: Int,context: BaseActivity) {

            // SRC_ATOP replaces the icon's colours with the theme colour and keeps its
            // transparency. Color.parseColor throws if the theme string is not a valid colour.
            if(ThemeManager.currentTheme!=null){
                binding.imgCross.setColorFilter(Color.parseColor(ThemeManager.currentTheme?.primaryColor), PorterDuff.Mode.SRC_ATOP)
            }
            if(ThemeManager.currentTheme!=null){
                binding.imgCheck.setColorFilter(Color.parseColor(ThemeManager.currentTheme?.secondaryColor), PorterDuff.Mode.SRC_ATOP)
            }

            // Both action icons are hidden on every bind because rows are recycled. Only
            // chat request rows show them again, and only received requests give them listeners.
            binding.imgCheck.setVisibility(View.GONE)
            binding.imgCross.setVisibility(View.GONE)
            binding.imgCheck.setOnClickListener(null)
            binding.imgCheck.isClickable = false
            binding.imgCross.setOnClickListener(null)
            binding.imgCross.isClickable = false
            // A row whose type sets no tap action keeps none from the row it showed before.
            binding.rootLayout.setOnClickListener(null)
            // Each type check is a separate if. A type matching none keeps both icons hidden and
            // gives the row no tap action.
            if (MyFirebaseMessagingService.MessageType.CHAT_MESSAGE.type == notification.type){
                // A load starts only when the sender has an image URL.
                notification.senderImage?.let {
                        ImageFetcher.loadInto(context,
                        it, binding.imgNotification, R.drawable.invite_placeholder, R.drawable.invite_placeholder)
                }

                binding.tvNotification.setText(notification.senderName+" sent you a message.")
                // Order matters: the notification is marked read before the chat opens, and
                // bindingAdapterPosition is read at click time, so the refresh targets the row's
                // current position rather than the one it had at bind.
                binding.rootLayout.setOnClickListener {
                    presenter?.markAsRead(notification);
                    presenter?.openChatFromNotification(notification);
                    presenter?.refreshItem(bindingAdapterPosition)
                }
            }
            if (MyFirebaseMessagingService.MessageType.CHAT_REQUEST_RECEIVED.type == notification.type){


                notification.senderImage?.let{
                    ImageFetcher.loadInto(context, it, binding.imgNotification, R.drawable.invite_placeholder, R.drawable.invite_placeholder)
                }

                binding.tvNotification.setText(notification.content)
                // Received chat requests are the only type that shows both icons with click
                // handlers attached.
                binding.imgCheck.setVisibility(View.VISIBLE);
                binding.imgCross.setVisibility(View.VISIBLE);

                binding.imgCross.setOnClickListener {view ->
                    presenter?.acceptChatRequest(notification, bindingAdapterPosition);
                }

                binding.imgCheck.setOnClickListener {view ->
                    presenter?.declineChatRequest(notification, bindingAdapterPosition);
                }
            }
            if (MyFirebaseMessagingService.MessageType.CHAT_REQUEST_APPROVED.type == notification.type){



                notification.senderImage?.let{
                    ImageFetcher.loadInto(
                        context,
                        it, binding.imgNotification, R.drawable.invite_placeholder, R.drawable.invite_placeholder)
                }

                binding.tvNotification.setText( notification.content);
                // For an approved request the check icon is shown with no click handler, and a row
                // tap opens the chat the same way a chat message does.
                binding.imgCheck.setVisibility(View.VISIBLE)
                binding.imgCross.setImageResource(R.drawable.bubble)

                binding.rootLayout.setOnClickListener {
                    presenter?.markAsRead(notification);
                    presenter?.openChatFromNotification(notification);
                    presenter?.refreshItem(bindingAdapterPosition);
                };
            }
            if (MyFirebaseMessagingService.MessageType.CHAT_REQUEST_REJECTED.type == notification.type){


                notification.senderImage?.let {
                    ImageFetcher.loadInto(
                        context,
                        it, binding.imgNotification, R.drawable.invite_placeholder, R.drawable.invite_placeholder)
                }


                binding.tvNotification.setText( notification.content);
                binding.imgCross.setVisibility(View.VISIBLE)
                // For a rejected request the cross icon shows the minus drawable. A row tap only
                // marks the notification read and refreshes the row; it does not open a chat.
                binding.imgCross.setImageResource(R.drawable.minus)
                binding.rootLayout.setOnClickListener {
                    presenter?.markAsRead(notification);
                    presenter?.refreshItem(bindingAdapterPosition);
                };
            }
            if (MyFirebaseMessagingService.MessageType.POLL.type == notification.type)
            {
                // Unlike the icon tints above, this requires a current theme and throws without
                // one. MULTIPLY darkens the poll drawable by the theme colour.
                binding.imgNotification.setColorFilter(Color.parseColor(ThemeManager.currentTheme!!.sectionSeprationSecondary), PorterDuff.Mode.MULTIPLY)
                binding.imgNotification.setImageResource(R.drawable.polling_menu)
                binding.tvNotification.setText(notification.content)
                binding.rootLayout.setOnClickListener {
                    presenter?.markAsRead(notification);
                    // Poll notifications must carry a pollId, or the tap throws.
                    presenter?.votePoll(notification.pollId!!)
                    presenter?.refreshItem(bindingAdapterPosition);
                }
            }
            if (MyFirebaseMessagingService.MessageType.SURVEY.type == notification.type)
            {
                binding.imgNotification.setColorFilter(Color.parseColor(ThemeManager.currentTheme!!.sectionSeprationSecondary), PorterDuff.Mode.MULTIPLY)
                binding.imgNotification.setImageResource(R.drawable.survay_menu)
                binding.tvNotification.setText(notification.content)
                binding.rootLayout.setOnClickListener {
                    presenter?.markAsRead(notification);
                    // Survey notifications must carry a surveyId, or the tap throws.
                    presenter?.openSurvey(notification.surveyId!!)
                    presenter?.refreshItem(bindingAdapterPosition);
                }
            }
        }
    }
}
