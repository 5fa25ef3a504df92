/*
 * Fills three fields of the PDF reader activity from Dagger providers: the presenter, a key string
 * and the file system repository. On each call, injectMembers pulls one value from each provider
 * in that order and routes it through a static setter, and each setter can also be used on its
 * own.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PdfReaderActivity_MembersInjector implements MembersInjector<PdfReaderActivity> {
  private final Provider<PdfReaderContract.ViewActions> presenterProvider;

  private final Provider<String> pdfTronKeyProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public PdfReaderActivity_MembersInjector(Provider<PdfReaderContract.ViewActions> presenterProvider, Provider<String> pdfTronKeyProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.pdfTronKeyProvider = pdfTronKeyProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  public static MembersInjector<PdfReaderActivity> create(Provider<PdfReaderContract.ViewActions> presenterProvider, Provider<String> pdfTronKeyProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new PdfReaderActivity_MembersInjector(presenterProvider, pdfTronKeyProvider, fileSystemRepositoryProvider);
  }

  @Override
  public void injectMembers(PdfReaderActivity instance) {
    // All three providers are queried at injection time, so the activity has every field set once
    // injectMembers returns and none before it.
    injectPresenter(instance, presenterProvider.get());
    injectPdfTronKey(instance, pdfTronKeyProvider.get());
    injectFileSystemRepository(instance, fileSystemRepositoryProvider.get());
  }

  public static void injectPresenter(PdfReaderActivity instance, PdfReaderContract.ViewActions presenter) {
    instance.presenter = presenter;
  }

  public static void injectPdfTronKey(PdfReaderActivity instance, String pdfTronKey) {
    // Like the other setters, this one writes the field directly, so the field must not be
    // private.
    instance.pdfTronKey = pdfTronKey;
  }

  public static void injectFileSystemRepository(PdfReaderActivity instance, FileSystemRepository fileSystemRepository) {
    instance.fileSystemRepository = fileSystemRepository;
  }
}
