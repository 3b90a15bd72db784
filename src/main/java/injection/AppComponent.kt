/*
 * Declares an application component whose builder takes the IEventApp instance before build.
 */
package injection

import com.prinonor.ievent_remastered.IEventApp

interface AppComponent {

    interface Builder {

        fun application(application: IEventApp): Builder

        fun build(): AppComponent
    }
}
