package app.di;

import com.prinonor.ievent_remastered.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity and, through its own map, the main fragments and dialogs. It is built
 * through the nested factory.
 */
public interface MainSubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Creates the injector for one MainActivity instance.
     */
    interface MainSubcomponentFactory extends AndroidInjector.Factory<MainActivity> {
    }
}
