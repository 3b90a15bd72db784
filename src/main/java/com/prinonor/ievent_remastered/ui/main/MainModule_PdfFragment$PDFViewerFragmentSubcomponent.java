/*
 * Declares the injector for PDFViewerFragment, whose Factory builds an AndroidInjector bound to
 * the given viewer fragment instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.agenda.detail.pdf.PDFViewerFragment;

import dagger.android.AndroidInjector;

public interface MainModule_PdfFragment$PDFViewerFragmentSubcomponent extends AndroidInjector<PDFViewerFragment> {
  interface Factory extends AndroidInjector.Factory<PDFViewerFragment> {}
}
