package com.prinonor.ievent_remastered.ui.main.dialog

import com.prinonor.ievent_remastered.ui.base.BaseView

/**
 * Contract between GeneralDialog and its presenter; the view needs only BaseView members.
 */
interface GeneralDialogContract {

    /**
     * [BaseView] for the view that will be
     * used in [GeneralDialog]
     * This will derived from [BaseView] and will
     * implement those methods.
     */
    interface View : BaseView<Any>
}
