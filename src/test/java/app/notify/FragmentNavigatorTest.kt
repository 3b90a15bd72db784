package app.notify

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentNavigatorTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = 1 })
        }
    }

    class ListFragment : Fragment()
    class StartedFragment : Fragment()

    // MainActivity.onBackPressed compares tags with simple class names, and leaving a survey pops
    // the back stack by the name "surveyStarted".
    @Test
    fun tagsByClassNameAndNamesBackStackEntries() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        FragmentNavigator.replaceFragment(activity, ListFragment(), 1, true, false)
        FragmentNavigator.addFragment(activity, StartedFragment(), 1, true, "surveyStarted", 0, 0, 0, 0, false)
        fm.executePendingTransactions()

        assertEquals("ListFragment", fm.findFragmentByTag("ListFragment")?.tag)
        assertEquals("StartedFragment", fm.findFragmentById(1)?.tag)
        assertEquals("ListFragment", fm.getBackStackEntryAt(0).name)
        assertEquals("surveyStarted", fm.getBackStackEntryAt(1).name)

        fm.popBackStack("surveyStarted", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fm.executePendingTransactions()
        assertNull(fm.findFragmentByTag("StartedFragment"))
        assertEquals(1, fm.backStackEntryCount)
    }
}
