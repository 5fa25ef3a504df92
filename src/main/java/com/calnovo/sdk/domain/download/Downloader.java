package com.calnovo.sdk.domain.download;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file of an issue from its url to its path. The bytes go to a temporary file
 * beside the target, renamed once complete; when resumable, a temporary file left by an
 * interrupted download is continued with a range request.
 */
class Downloader {
	private static final int TIMEOUT_MILLIS = 30000;
	private static final String TEMP_SUFFIX = ".part";

	private boolean resumable;

	void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	boolean isResumable() {
		return resumable;
	}

	/**
	 * Blocks until the file is written or fails; the outcome goes to the callback.
	 */
	void download(DownloadMetadataTable item, DownloadFileCallback callback) {
		try {
			File target = new File(item.getPath());
			File parent = target.getParentFile();
			// exists() is checked first because mkdirs() returns false for a directory that
			// already exists.
			if (parent != null && !parent.exists() && !parent.mkdirs()) {
				throw new IOException("Cannot create directory " + parent);
			}
			File temp = new File(target.getPath() + TEMP_SUFFIX);
			// A 1048576-byte temp file left over gives "Range: bytes=1048576-". Without resume,
			// the temp file is overwritten from the start.
			long offset = resumable && temp.exists() ? temp.length() : 0L;

			HttpURLConnection connection = (HttpURLConnection) new URL(item.getUrl()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (offset > 0) {
				connection.setRequestProperty("Range", "bytes=" + offset + "-");
			}
			try {
				int code = connection.getResponseCode();
				// Any other status fails the file. The temp file is kept for a later resume.
				if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
					throw new IOException("HTTP " + code + " downloading " + item.getUrl());
				}
				// A server that ignores the range sends the whole file again.
				boolean append = offset > 0 && code == HttpURLConnection.HTTP_PARTIAL;
				try (InputStream in = connection.getInputStream();
					 OutputStream out = new FileOutputStream(temp, append)) {
					byte[] buffer = new byte[8192];
					int read;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
				}
			} finally {
				// Runs on success and on failure alike.
				connection.disconnect();
			}
			// && binds tighter than ||: this fails if an existing target cannot be deleted or if
			// the rename fails. The temp file sits beside the target, so the rename stays on one
			// filesystem.
			if (target.exists() && !target.delete() || !temp.renameTo(target)) {
				throw new IOException("Cannot move " + temp + " to " + target);
			}
			callback.itemDownloadSuccess(item);
		} catch (Exception e) {
			// Every failure, including directory, HTTP and rename, goes to the callback. Nothing
			// is thrown to the caller.
			callback.itemDownloadError(item, e);
		}
	}
}
