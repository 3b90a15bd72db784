/*
 * Static setters that a component calls to fill IEventApp's injectable fields; the fields must be
 * visible within this package for the direct writes to compile.
 */
package com.prinonor.ievent_remastered;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import app.notifications.firestore.NotificationRepository;
import app.notify.NotificationHelper;
import app.user.UserRepository;

/**
 * Each method assigns one IEventApp field directly, with no null check.
 */
public final class IEventAppMembersInjector {
    public static void injectNetworkHandler(IEventApp instance, ApiClient networkHandler) {
        instance.networkHandler = networkHandler;
    }

    public static void injectNotificationHandler(IEventApp instance, NotificationHelper notificationHandler) {
        instance.notificationHandler = notificationHandler;
    }

    public static void injectAppDatabase(IEventApp instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }

    public static void injectNotificationRepo(IEventApp instance, NotificationRepository notificationRepo) {
        // Parameter and field names differ: notificationRepo lands in mNotificationRepo.
        instance.mNotificationRepo = notificationRepo;
    }

    public static void injectLinkedInLocalRepo(IEventApp instance, UserRepository linkedInLocalRepo) {
        // The UserRepository arrives as linkedInLocalRepo and is stored in mLinkedInLocalRepo.
        instance.mLinkedInLocalRepo = linkedInLocalRepo;
    }
}
