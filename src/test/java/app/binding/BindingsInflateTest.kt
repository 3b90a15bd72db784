/*
 * Inflates each layout in the expected map with the app theme and checks that DataBindingUtil
 * returns exactly the listed binding class. It then walks the binding's class chain by reflection.
 * Static SparseIntArray fields list view ids that must be found in the inflated tree. Every View
 * or nested binding field must be non-null, and nested bindings are checked the same way. A layout
 * the mapper does not know gives a null binding, which fails the class comparison before the
 * non-null assertion runs.
 */
package app.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every mapped layout inflates, through the app's DataBinderMapperImpl, to its binding with all bound views found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {

    /**
     * Keys are layouts, not classes, because several classes serve two layouts, e.g.
     * AgendaBindingImpl2 for both fragment_agenda and fragment_bookmarks, and OptionBinding for
     * both question item layouts.
     */
    private val expected: Map<Int, Class<out ViewDataBinding>> = mapOf(
        R.layout.activity_auth to WebViewBindingImpl::class.java,
        R.layout.activity_main to NavigationDrawerBinding::class.java,
        R.layout.agenda_group_item to AgendaLayoutBindingImpl::class.java,
        R.layout.agenda_item to AgendaItemBindingImpl::class.java,
        R.layout.agenda_item_session to SessionNameBinding::class.java,
        R.layout.attendees_item to AttendeeItemBinding::class.java,
        R.layout.chat_item to ChatItemBinding::class.java,
        R.layout.chat_item_sender to ChatItemSenderBinding::class.java,
        R.layout.contact_group_item to AgendaBindingImpl::class.java,
        R.layout.contact_item to ContactInfoBindingImpl::class.java,
        R.layout.dynamic_group to ExtraItemBindingImpl::class.java,
        R.layout.error to RetryLayoutBindingImpl::class.java,
        R.layout.fragment_agenda to AgendaBindingImpl2::class.java,
        R.layout.fragment_agenda_detail to EventDetailBindingImpl::class.java,
        R.layout.fragment_agenda_view_speaker to FragmentAgendaViewSpeakerBinding::class.java,
        R.layout.fragment_ask_question to QuestionBinding::class.java,
        R.layout.fragment_attendees to SearchAttendeesBinding::class.java,
        R.layout.fragment_attendees_detail to AttendeeDetailBinding::class.java,
        R.layout.fragment_bookmarks to AgendaBindingImpl2::class.java,
        R.layout.fragment_chat to FragmentChatBinding::class.java,
        R.layout.fragment_contact to ContactsBindingImpl::class.java,
        R.layout.fragment_hotel_info to HotelBinding::class.java,
        R.layout.fragment_invite to InviteBinding::class.java,
        R.layout.fragment_login to SplashBinding::class.java,
        R.layout.fragment_map to LocationsBinding::class.java,
        R.layout.fragment_notification to NotificationBindingImpl::class.java,
        R.layout.fragment_pdf_viewer to WebViewLayoutBindingImpl::class.java,
        R.layout.fragment_polls to PollsBinding::class.java,
        R.layout.fragment_pre_splash to LogoBinding::class.java,
        R.layout.fragment_questions to FragmentQuestionsBinding::class.java,
        R.layout.fragment_speaker_detail to SpeakerDetailBinding::class.java,
        R.layout.fragment_speakers to SpeakersLayoutBindingImpl::class.java,
        R.layout.fragment_speakers_advisory_board to SpeakersBindingImpl::class.java,
        R.layout.fragment_splash to SplashBindingImpl::class.java,
        R.layout.fragment_sponsors to SponsorsBindingImpl::class.java,
        R.layout.fragment_sponsors_detail to SponsorDetailBindingImpl::class.java,
        R.layout.fragment_survey to PollsLayoutBindingImpl::class.java,
        R.layout.fragment_survey_started to SurveyStartedBinding::class.java,
        R.layout.fragment_web_view to WebViewToolbarBindingImpl::class.java,
        R.layout.fragment_welcome to FragmentWelcomeBinding::class.java,
        R.layout.hotel_bottom_layout to HotelBottomLayoutBinding::class.java,
        R.layout.invite_item to InviteItemBinding::class.java,
        R.layout.login_dialog to SignInDialogBinding::class.java,
        R.layout.map_item to LocationBinding::class.java,
        R.layout.mcq_question_item to OptionBinding::class.java,
        R.layout.multi_choice_question_item to OptionBinding::class.java,
        R.layout.notification_dialog to DialogBindingImpl::class.java,
        R.layout.notification_item to NotificationItemBindingImpl::class.java,
        R.layout.pageover_ad to ImageDialogBindingImpl::class.java,
        R.layout.passcode_dialog to PasscodeDialogBinding::class.java,
        R.layout.poll_item to PollItemBinding::class.java,
        R.layout.range_bar_question_item to OptionChooserBinding::class.java,
        R.layout.simple_toolbar_layout to ToolbarBookmarkBinding::class.java,
        R.layout.speaker_detail_item to AgendaItemBinding2::class.java,
        R.layout.speaker_heading_item to SessionNameBinding::class.java,
        R.layout.speaker_item to SpeakerItemBindingImpl::class.java,
        R.layout.speaker_item_top to SpeakerItemBindingImpl::class.java,
        R.layout.speaker_names to SpeakerDetailBindingImpl::class.java,
        R.layout.sponsor_heading_item to SponsorsBindingImpl2::class.java,
        R.layout.sponsor_item to SponsorItemBinding::class.java,
        R.layout.survey_item to SurveyItemBinding::class.java,
        R.layout.textfield_question_item to TextAreaBinding::class.java,
        R.layout.tweet_dialog to TwitterShareBinding::class.java,
        R.layout.website_item to WebsiteBinding::class.java,
    )

    /** Each id the binding maps is in the tree, and each view or included binding it keeps is set. */
    private fun assertBound(binding: ViewDataBinding, what: String) {
        // Climbs from the concrete class toward ViewDataBinding, so fields declared on any
        // superclass in between are checked too.
        var c: Class<*> = binding.javaClass
        while (c != ViewDataBinding::class.java) {
            for (f in c.declaredFields) {
                // Needed to read private fields, both static and instance ones.
                f.isAccessible = true
                if (Modifier.isStatic(f.modifiers)) {
                    // Static fields that are not a SparseIntArray are skipped; for one that is,
                    // only its keys are used as view ids and the values are ignored.
                    val ids = f.get(null) as? SparseIntArray ?: continue
                    // Each key must resolve to a view under the root; the message names the layout
                    // and the missing id.
                    for (i in 0 until ids.size()) assertNotNull("$what id ${ids.keyAt(i)}", binding.root.findViewById<View>(ids.keyAt(i)))
                } else if (View::class.java.isAssignableFrom(f.type) || ViewDataBinding::class.java.isAssignableFrom(f.type)) {
                    // Only instance fields typed as View or as a binding are checked; any other
                    // field is ignored.
                    val v = f.get(binding)
                    assertNotNull("$what.${f.name}", v)
                    // An included layout has its own binding, checked recursively with the field
                    // name appended to the message path.
                    if (v is ViewDataBinding) assertBound(v, "$what.${f.name}")
                }
            }
            // The loop ends once the superclass is ViewDataBinding, so that class's own fields are
            // never scanned.
            c = c.superclass
        }
    }

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // mapOf keeps insertion order, so a failure points at the first broken layout in listing
        // order.
        for ((layout, type) in expected) {
            // The entry name, e.g. fragment_agenda, labels every assertion for this layout.
            val name = context.resources.getResourceEntryName(layout)
            // No parent and no attach, so the root view gets no layout params from a container.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // A null binding fails here with the layout's name, before the !! on the next line
            // could throw.
            assertEquals(name, type, binding?.javaClass)
            assertBound(binding!!, name)
        }
    }
}
