/*
 * Gives a SponsorsFragment its presenter, event bus and executors by direct field assignment, one
 * field per setter, so the setters can run in any order and a repeated call overwrites the earlier
 * value.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class SponsorsFragment_MembersInjector {
    public static void injectPresenter(SponsorsFragment instance, SponsorsContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectEventBus(SponsorsFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDependency(SponsorsFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
