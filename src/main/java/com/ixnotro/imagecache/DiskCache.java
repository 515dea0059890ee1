package com.ixnotro.imagecache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.net.URLEncoder;

//****Disk cache manage all the downloaded icons and downloaded icons are stored in a hidden folder ******//
public final class DiskCache {
	private File directory;

	public DiskCache(Context context) {
		// Find the dir to save cached images

		// check for if memory card exist or not
		//inside memory card the hidden folder will be created if not available
		
		if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
			// A dot-prefixed folder on mounted external storage is used; otherwise the app's own
			// cache directory.
			this.directory = new File(Environment.getExternalStorageDirectory(), ".AdIcons");
		} else {
			this.directory = context.getCacheDir();
		}

		// Check if dir exist else create dir
		if (!this.directory.exists()) {
			this.directory.mkdirs();
		}
	}

	//get files from disk cache
	public final File getFile(String url) {
		// Encoding turns slashes and colons into one flat filename, so the same URL always maps to
		// the same file.
		String filename = URLEncoder.encode(url);
		return new File(this.directory, filename);
	}

	//flush disk cache
	public final void clear() {
		File[] files = this.directory.listFiles();
		// listFiles returns null when the directory is missing or unreadable.
		if (files == null) {
			return;
		}
		for (File file : files) {
			file.delete();
		}
	}
}
