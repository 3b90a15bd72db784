/*
 * Holds the fixed strings that screens pass to analytics as categories, actions and labels;
 * nothing here sends an event. The first groups are const vals. The compiler copies these into
 * each caller, so a changed value reaches a caller only after that caller is rebuilt. The later
 * groups are @JvmStatic functions, which Java reaches as static methods and which each return a
 * literal. Several functions only delegate to a sibling, so one literal can answer to two or three
 * names. Some names in different groups also hold the same text, and these cannot be told apart by
 * value in reports.
 */
package analytics2

/**
 * Google Analytics categories and labels read by the screens, in the form each screen reads them.
 */
object AnalyticsEvents {

    // Drawer screens (MainActivity)
    const val screenCategory = "Screens"
    const val agendaScreen = "Agenda Screen"
    const val speakersScreen = "Speakers Screen"
    const val sponsorsScreen = "Sponsors Screen"
    const val hotelScreen = "Hotel Screen"
    const val mapScreen = "Map Screen"
    const val attendeesScreen = "Attendees Screen"
    const val bookmarksScreen = "Bookmarks Screen"
    const val welcomeScreen = "Welcome Screen"
    const val contactScreen = "Contact Screen"
    const val pollsScreen = "Polls Screen"
    const val surveyScreen = "Survey Screen"
    const val inviteScreen = "Invite Screen"

    // Banner ads
    const val bannerCategory = "Banner Ad"
    const val bannerClick = "Banner Ad Click"
    const val bannerImpression = "Banner Ad Impression"

    // Login
    const val linkedInClickEvent = "LinkedIn Click"
    const val skipSignInClickEvent = "Skip Sign In Click"
    const val loginViewEvent = "Login View"

    // Speakers
    const val speakersCategory = "Speakers"
    const val firstTabView = "First Tab View"
    const val firstTabClick = "First Tab Click"
    const val secondTabView = "Second Tab View"
    const val secondTabClick = "Second Tab Click"
    const val topItemClick = "Top Item Click"
    const val advisorTopItemClick = "Advisor Top Item Click"

    // Attendees
    const val attendeesCategory = "Attendees"
    const val attendeesViewAction = "Attendees View"
    const val attendeesClickAction = "Attendees Click"
    /**
     * CATEGORY_ATTENDEE ("Attendee") and attendeesCategory ("Attendees") differ by one letter, so
     * events filed under each end up in two separate categories.
     */
    const val CATEGORY_ATTENDEE = "Attendee"
    const val CATEGORY_ATTENDEE_DETAIL = "Attendee Detail"
    const val CATEGORY_ATTENDEE_CHAT = "Attendee Chat"
    const val CATEGORY_CALL_ATTENDEE = "Call Attendee"
    const val CATEGORY_EMAIL_ATTENDEE = "Email Attendee"
    const val LABEL_ATTENDEE_DETAIL = "Attendee Detail View"

    // Notifications
    const val NOTIFICATIONS_VIEW = "Notifications"
    const val NOTIFICATIONS_SCREEN = "Notifications Screen"
    const val NOTIFICATIONS_SCREEN_BTN_BACK = "Notifications Back Button"

    // Survey started
    const val surveySection = "Survey Section"
    /**
     * These differ from getStartEvent() ("Survey Start") and getCloseEvent() ("Survey Close")
     * further down, so "Start Survey" and "Survey Start" are two distinct actions that never match
     * each other.
     */
    const val questionsSection = "Questions Section"
    const val openQuestionsAction = "Open Questions"
    const val viewSurvey = "View Survey"
    const val closeSurvey = "Close Survey"
    const val startSurvey = "Start Survey"

    // Generic screen and action names
    @JvmStatic fun screenName() = "Screen Name"
    /**
     * Each get-prefixed twin only calls the plain function, so callers of either name get the same
     * text, and editing the plain literal changes both.
     */
    @JvmStatic fun getScreenName() = screenName()
    @JvmStatic fun screen() = "Screen"
    @JvmStatic fun category() = "Category"
    @JvmStatic fun getCategory() = category()
    @JvmStatic fun viewEvent() = "View"
    @JvmStatic fun getViewEvent() = viewEvent()
    @JvmStatic fun clickEvent() = "Click"
    @JvmStatic fun getClickEvent() = clickEvent()
    @JvmStatic fun screenView() = "Screen View"
    @JvmStatic fun getScreenView() = screenView()
    /**
     * screenView(), getScreenView() and screenViewEvent() all yield "Screen View"; backClick()
     * below likewise returns whatever backClickEvent() returns, while backButton() is a separate
     * value.
     */
    @JvmStatic fun screenViewEvent() = screenView()
    @JvmStatic fun backClick() = backClickEvent()
    @JvmStatic fun backClickEvent() = "Back Click"
    @JvmStatic fun backButton() = "Back Button"
    @JvmStatic fun submitClickEvent() = "Submit Click"

    // Splash and welcome
    @JvmStatic fun splashScreenName() = "Splash Screen"
    @JvmStatic fun splashScreenClass() = "Splash Screen View"
    /**
     * welcomeScreenName() returns the same text as the welcomeScreen constant near the top, so the
     * two sources look identical in reports.
     */
    @JvmStatic fun welcomeScreenName() = "Welcome Screen"
    @JvmStatic fun welcomeScreenCategory() = "Welcome"

    // Agenda and session detail
    @JvmStatic fun agendaShown() = "Agenda Shown"
    /**
     * sessionClicked() ("Session Clicked") and sessionClickEvent() ("Session Click") are different
     * strings, so events logged with one never count toward the other.
     */
    @JvmStatic fun sessionClicked() = "Session Clicked"
    @JvmStatic fun sessionClickEvent() = "Session Click"
    @JvmStatic fun sessionFilterSelected() = "Session Filter Selected"
    @JvmStatic fun dateFilterSelected() = "Date Filter Selected"
    /**
     * The get-prefixed functions from here on have no plain twin; each returns its own literal.
     */
    @JvmStatic fun getAskQuestionClick() = "Ask Question Click"
    @JvmStatic fun getBookmarkClick() = "Bookmark Click"
    @JvmStatic fun getCalendarClick() = "Calendar Click"
    @JvmStatic fun getCloseClick() = "Close Click"
    @JvmStatic fun getLinkedInShareClick() = "LinkedIn Share Click"
    @JvmStatic fun getTwitterShareClick() = "Twitter Share Click"
    @JvmStatic fun getMapClick() = "Map Click"
    @JvmStatic fun getPdfClick() = "PDF Click"
    @JvmStatic fun getSpeakerClick() = "Speaker Click"
    @JvmStatic fun pdfViewerScreen() = "PDF Viewer Screen"
    @JvmStatic fun speakerDetail() = "Speaker Detail"

    // Sponsors
    @JvmStatic fun sponsorsCategory() = "Sponsors"
    /**
     * sponsorsCategory() is "Sponsors", while the sponsorsScreen constant is "Sponsors Screen";
     * one is a category and the other a screen label.
     */
    @JvmStatic fun sponsorsViewed() = "Sponsors Viewed"
    @JvmStatic fun sponsorSelected() = "Sponsor Selected"
    @JvmStatic fun sponsorDetailScreen() = "Sponsor Detail Screen"
    @JvmStatic fun websiteClickEvent() = "Website Click"

    // Page-over ads
    @JvmStatic fun pageOverAdCategory() = "Page Over Ad"
    @JvmStatic fun pageOverAdImpression() = "Page Over Ad Impression"
    @JvmStatic fun pageOverAdClick() = "Page Over Ad Click"
    @JvmStatic fun pageOverAdClose() = "Page Over Ad Close"

    // Hotel
    @JvmStatic fun hotelCategory() = "Hotel"
    @JvmStatic fun hotelView() = "Hotel View"
    @JvmStatic fun hotelMapClick() = "Hotel Map Click"
    @JvmStatic fun hotelPhoneClick() = "Hotel Phone Click"
    @JvmStatic fun hotelEmailClick() = "Hotel Email Click"
    @JvmStatic fun hotelWebsiteClick() = "Hotel Website Click"

    // Chat, contact, map, web view
    @JvmStatic fun chatOpen() = "Chat Open"
    @JvmStatic fun sendButton() = "Send Button"
    @JvmStatic fun emailEvent() = "Email Click"
    @JvmStatic fun callEvent() = "Call Click"
    @JvmStatic fun spinnerSelectEvent() = "Spinner Select"
    @JvmStatic fun webViewScreen() = "Web View Screen"
    @JvmStatic fun webViewOpen() = "Web View Open"
    @JvmStatic fun webViewClose() = "Web View Close"

    // Invite
    @JvmStatic fun inviteCategory() = "Invite"
    /**
     * inviteScreenName() repeats the inviteScreen constant's text, just as welcomeScreenName()
     * repeats welcomeScreen.
     */
    @JvmStatic fun inviteScreenName() = "Invite Screen"
    @JvmStatic fun inviteOpened() = "Invite Opened"
    @JvmStatic fun inviteSent() = "Invite Sent"
    @JvmStatic fun inviteViewEvent() = "Invite View"

    // Polls and surveys
    @JvmStatic fun getPollsCategory() = "Polls"
    @JvmStatic fun getPollsViewAction() = "Polls View"
    @JvmStatic fun getPollsClickAction() = "Polls Click"
    @JvmStatic fun pollViewAction() = "Poll View"
    @JvmStatic fun closeAction() = "Close"
    @JvmStatic fun submitAction() = "Submit"
    @JvmStatic fun submitAnswersAction() = "Submit Answers"
    @JvmStatic fun questionShownAction() = "Question Shown"
    @JvmStatic fun getStartEvent() = "Survey Start"
    @JvmStatic fun getLoadEvent() = "Survey Question Load"
    @JvmStatic fun getCloseEvent() = "Survey Close"
    @JvmStatic fun getSubmitEvent() = "Survey Submit"
    @JvmStatic fun getSkipEvent() = "Survey Skip"
}
