/*
 * Declares a single method that injects dependencies into a LibrarySyncService.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService;

public interface LibrarySyncServiceComponent {
    void inject(LibrarySyncService librarySyncService);
}
