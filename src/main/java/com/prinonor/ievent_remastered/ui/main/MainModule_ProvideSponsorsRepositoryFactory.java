package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.network.ApiClient;

import app.sponsors.SponsorsFetcher;

import sponsors.SponsorsRepository;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideSponsorsRepositoryFactory implements c_2<SponsorsFetcher> {
  /**
   * Needs the local SponsorsRepository and IEventApp, so both must be providable first.
   */
  public static SponsorsFetcher provideSponsorsRepository(IEventApp application,
      ApiClient apiClient, SponsorsRepository local) {
    return e_2.e(MainModule.provideSponsorsRepository(application, apiClient, local));
  }
}
