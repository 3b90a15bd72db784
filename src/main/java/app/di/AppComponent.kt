/*
 * Declares the singleton Dagger component that injects into IEventApp from AppModule bindings; its
 * builder must receive the IEventApp instance before build() is called.
 */
package app.di

import com.prinonor.ievent_remastered.IEventApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class
    ]
)
interface AppComponent : AndroidInjector<IEventApp> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun bindApplication(app: IEventApp): Builder

        fun build(): AppComponent
    }
}
