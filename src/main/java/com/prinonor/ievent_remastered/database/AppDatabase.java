/*
 * Declares the data-access entry points of the app's Room database: each abstract method returns
 * one DAO, and a concrete subclass supplies the implementations, so callers fetch a DAO from one
 * database instance and run their queries through it. The DAOs come from three packages: survey,
 * profile, agenda and other event data from app.database, chat from chat, and image signatures
 * from imagecache.
 */
package com.prinonor.ievent_remastered.database;

import androidx.room.RoomDatabase;

import chat.ChatDao;
import imagecache.ImageSignatureDao;

import app.database.AdsDao;
import app.database.AdvertisementsDao;
import app.database.AgendaBookmarkDao;
import app.database.AgendaDao;
import app.database.AnalyticsDao;
import app.database.AppImagesDao;
import app.database.AppInterfaceDao;
import app.database.AttendeeDao;
import app.database.AttendeeSettingsDao;
import app.database.ContactsDao;
import app.database.GeneralKeyValuePairDao;
import app.database.HotelInfoDao;
import app.database.LocationDao;
import app.database.PollDao;
import app.database.SpeakersDao;
import app.database.SponsorsDao;
import app.database.SurveyDao;
import app.database.SurveyStartedDao;
import app.database.UserProfileDao;
import app.database.WelcomeDao;

public abstract class AppDatabase extends RoomDatabase {

    // Survey
    public abstract SurveyDao surveyDao();

    public abstract SurveyStartedDao surveyStartedDao();

    // Chat
    public abstract ChatDao chatDao();

    // Others
    public abstract UserProfileDao userProfileDao();

    public abstract SponsorsDao sponsorsDao();

    public abstract SpeakersDao speakersDao();

    public abstract AgendaDao agendaDao();

    public abstract AgendaBookmarkDao agendaBookmarkDao();

    public abstract AdvertisementsDao advertisementsDao();

    public abstract AdsDao adsDao();

    public abstract AnalyticsDao analyticsDao();

    public abstract LocationDao locationDao();

    public abstract AttendeeDao attendeeDao();

    /**
     * Named globalSettingsDao but returns AttendeeSettingsDao; callers look it up by this method
     * name.
     */
    public abstract AttendeeSettingsDao globalSettingsDao();

    public abstract PollDao pollDao();

    /**
     * The method name is singular while the DAO type it returns is ContactsDao.
     */
    public abstract ContactsDao contactDao();

    public abstract WelcomeDao welcomeDao();

    public abstract AppImagesDao appImagesDao();

    public abstract AppInterfaceDao appInterfaceDao();

    public abstract GeneralKeyValuePairDao generalKeyValuePairDao();

    public abstract HotelInfoDao hotelInfoDao();

    public abstract ImageSignatureDao imageSignatureDao();
}
