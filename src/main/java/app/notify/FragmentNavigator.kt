/*
 * Runs fragment transactions for an activity: the four public overloads all forward to show,
 * differing only in add versus replace and whether a back stack name and animations are given.
 * show builds one transaction, applies animations, inserts the fragment, optionally records it on
 * the back stack and commits it.
 */
package app.notify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts fragments into the activity's containers. A fragment's tag is its simple class name, as
 * MainActivity.onBackPressed reads it. A back stack entry is named by the name given, else by
 * that tag ("surveyStarted" is looked up by name when a survey is left).
 */
object FragmentNavigator {

    /**
     * Animation ids of 0 mean no custom animation, and the back stack entry takes the tag as its
     * name.
     */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment?, containerId: Int,
                        addToBackStack: Boolean, allowStateLoss: Boolean) =
        show(activity, fragment, containerId, false, addToBackStack, null, 0, 0, 0, 0, allowStateLoss)

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment?, containerId: Int,
                        addToBackStack: Boolean, backStackName: String?, enter: Int, exit: Int,
                        popEnter: Int, popExit: Int, allowStateLoss: Boolean) =
        show(activity, fragment, containerId, false, addToBackStack, backStackName, enter, exit, popEnter, popExit, allowStateLoss)

    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment?, containerId: Int,
                    addToBackStack: Boolean, allowStateLoss: Boolean) =
        show(activity, fragment, containerId, true, addToBackStack, null, 0, 0, 0, 0, allowStateLoss)

    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment?, containerId: Int,
                    addToBackStack: Boolean, backStackName: String?, enter: Int, exit: Int,
                    popEnter: Int, popExit: Int, allowStateLoss: Boolean) =
        show(activity, fragment, containerId, true, addToBackStack, backStackName, enter, exit, popEnter, popExit, allowStateLoss)

    /**
     * Pops the top entry asynchronously; the change happens once the FragmentManager runs its
     * pending transactions.
     */
    @JvmStatic
    fun popBackStack(activity: FragmentActivity) = activity.supportFragmentManager.popBackStack()

    private fun show(activity: FragmentActivity, fragment: Fragment?, containerId: Int, add: Boolean,
                     addToBackStack: Boolean, backStackName: String?, enter: Int, exit: Int,
                     popEnter: Int, popExit: Int, allowStateLoss: Boolean) {
        // A null fragment is ignored; no transaction is created or committed.
        if (fragment == null) return
        // For a fragment of class ProfileFragment, both the tag and, with no name given, the back
        // stack entry become ProfileFragment.
        val tag = fragment.javaClass.simpleName
        val transaction = activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
        // replace removes the fragments already in the container first; add stacks the new one
        // above them.
        if (add) transaction.add(containerId, fragment, tag) else transaction.replace(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(backStackName ?: tag)
        // commit throws IllegalStateException once the activity's state is saved;
        // commitAllowingStateLoss goes ahead, and the transaction may be lost on restore.
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }
}
