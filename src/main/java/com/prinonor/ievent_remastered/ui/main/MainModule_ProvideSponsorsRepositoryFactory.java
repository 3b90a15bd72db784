/*
 * Supplies a SponsorsFetcher that MainModule builds from the application, an ApiClient and the
 * local SponsorsRepository, passed in that order.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.network.ApiClient;

import app.sponsors.SponsorsFetcher;

import sponsors.SponsorsRepository;

import dagger.internal.Preconditions;

public final class MainModule_ProvideSponsorsRepositoryFactory {
  public static SponsorsFetcher provideSponsorsRepository(IEventApp application,
      ApiClient apiClient, SponsorsRepository local) {
    // checkNotNullFromProvides throws a NullPointerException if MainModule returns null, so
    // callers never receive a null fetcher.
    return Preconditions.checkNotNullFromProvides(MainModule.provideSponsorsRepository(application, apiClient, local));
  }
}
