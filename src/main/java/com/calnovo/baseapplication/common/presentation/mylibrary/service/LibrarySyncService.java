/*
 * Runs a library sync as an Android service. onCreate injects the presenter, starts the sync and
 * posts a progress notification. The result comes back through the LibrarySyncListener callbacks,
 * which notify any registered listeners and stop the service; the success path also cancels the
 * notification. Bound clients reach the instance through LocalBinder to register started, success,
 * error and stopped listeners, and onDestroy drops them and destroys the presenter.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.context.BaseViewModel;
import app.di.component.LibrarySyncComponentImpl;
import app.di.factory.LibrarySyncServiceModule;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncListener;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncPresenter;

import javax.inject.Inject;

public class LibrarySyncService extends Service implements LibrarySyncListener {

	private static final String TAG = LibrarySyncService.class.getSimpleName();
	/**
	 * Fixed id shared by notify and cancel, so dismissNotification removes the same notification
	 * createProgressNotification posted, and posting again replaces it rather than stacking.
	 */
	private static final int PROGRESS_NOTIFICATION_ID = 10;
	private static final String DEEPLINK_LIBRARY = "kiosk://kiosk.example/library";

	/**
	 * Filled by setupComponent through Dagger and null before that, so every use must follow
	 * injection.
	 */
	@Inject LibrarySyncPresenter presenter;

	/**
	 * Becomes true in syncLibrary and is reset in onDestroy.
	 */
	private boolean isRunning = false;
	private StartedListener onStartedListener;
	private SuccessListener onSuccessListener;
	private StoppedListener onStoppedListener;
	private ErrorListener onErrorListener;
	/**
	 * Returned from every onBind call, so all bound clients get this same service instance.
	 */
	private IBinder binder = new LocalBinder();
	/**
	 * Assigned only in createProgressNotification, hence the null check in dismissNotification.
	 */
	private NotificationManager notifyManager;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service if it is killed. The sync is
		// started in onCreate, not here, so a start command on a running service begins no new
		// run.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(TAG, "Service onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Injection must come first because syncLibrary calls the presenter.
		setupComponent();
		syncLibrary();
	}

	@Override
	public void onDestroy() {
		// With the listeners cleared, a late presenter callback reaches no client after
		// destruction.
		isRunning = false;
		onSuccessListener = null;
		onStartedListener = null;
		onErrorListener = null;
		onStoppedListener = null;
		presenter.destroy();
		super.onDestroy();
	}

	@Override
	public void onLibrarySyncError() {
		// Each listener is optional, and the error listener fires before the stopped listener.
		if (onErrorListener != null) {
			onErrorListener.onSyncError();
		}
		if (onStoppedListener != null) {
			onStoppedListener.onSyncStopped();
		}
		stopSelf();
	}

	@Override
	public void onLibrarySynced() {
		// Success fires before stopped, and the notification is cancelled before stopSelf.
		if (onSuccessListener != null) {
			onSuccessListener.onSyncSuccess();
		}
		if (onStoppedListener != null) {
			onStoppedListener.onSyncStopped();
		}
		dismissNotification();
		stopSelf();
	}

	public void setOnStoppedListener(StoppedListener onStoppedListener) {
		this.onStoppedListener = onStoppedListener;
	}

	public void setOnSyncErrorListener(ErrorListener onErrorListener) {
		this.onErrorListener = onErrorListener;
	}

	public void setOnSyncStartedListener(StartedListener onStartedListener) {
		this.onStartedListener = onStartedListener;
	}

	public void setOnSyncSuccessListener(SuccessListener onSuccessListener) {
		this.onSuccessListener = onSuccessListener;
	}

	public boolean isRunning() {
		return isRunning;
	}

	private void setupComponent() {
		// Builds the Dagger component from the application's component, so getApplication() must
		// be a BaseViewModel or the cast throws ClassCastException; the module receives this
		// service.
		LibrarySyncComponentImpl.builder()
			.applicationComponent(((BaseViewModel) getApplication()).getApplicationComponent())
			.librarySyncServiceModule(new LibrarySyncServiceModule(this))
			.build()
			.inject(this);
	}

	private void syncLibrary() {
		// Notifies the started listener if one is set, then marks the run active before the
		// presenter begins and the notification is posted.
		if (onStartedListener != null) {
			onStartedListener.onSyncStarted();
		}
		isRunning = true;
		presenter.startLibrarySync();
		createProgressNotification();
	}

	/**
	 * Progress Notification.
	 **/
	public void createProgressNotification() {

		String NOTIFICATION_CHANNEL_ID = "kiosk_channel";
		String channelName = "kiosk";

		notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		//From OreoV only
		if (android.os.Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
			int importance = NotificationManager.IMPORTANCE_LOW;
			NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
			notifyManager.createNotificationChannel(notificationChannel);
		}

		// A tap opens the deep-link activity by class name with the library link as data. The task
		// stack builder adds its declared parents, so Back goes up through the app.
		Intent targetIntent = new Intent().setClassName(this, "com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity");
		targetIntent.setData(Uri.parse(DEEPLINK_LIBRARY));
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addNextIntentWithParentStack(targetIntent);
		// FLAG_IMMUTABLE exists from API 23, so it is added only there. FLAG_UPDATE_CURRENT makes
		// a repeated call with request code 0 update the existing PendingIntent.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, android.os.Build.VERSION_CODES.M <= android.os.Build.VERSION.SDK_INT
				? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

		// Creates the notification builder class
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
		mBuilder.setContentTitle(getString(R.string.syncing_library_notification_title));
		mBuilder.setContentIntent(resultPendingIntent);
		mBuilder.setContentText(getString(R.string.syncing_library_notification_message));
		mBuilder.setSmallIcon(R.drawable.ic_stat_sync);

		Notification notification = mBuilder.build();
		notifyManager.notify(PROGRESS_NOTIFICATION_ID, notification);
	}

	private void dismissNotification() {
		if (notifyManager != null) {
			notifyManager.cancel(PROGRESS_NOTIFICATION_ID);
		}
	}

	/**
	 * One optional callback interface per stage, set through the setters after binding.
	 */
	public interface StartedListener {
		void onSyncStarted();
	}

	public interface SuccessListener {
		void onSyncSuccess();
	}

	public interface ErrorListener {
		void onSyncError();
	}

	public interface StoppedListener {
		void onSyncStopped();
	}

	/**
	 * Returns the service object itself, so bound clients can call the setters and isRunning
	 * directly within the same process.
	 */
	public class LocalBinder extends Binder {
		public LibrarySyncService getService() {
			return LibrarySyncService.this;
		}
	}
}
