package com.ixnotro.imagecache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

//***************************Memory cache manage all the downloaded icons*****//
public final class MemoryCache {
	private HashMap<String, SoftReference<Bitmap>> entries = new HashMap<String, SoftReference<Bitmap>>();
	
	//To get Icons from cache
	public final synchronized Bitmap get(String url) {
		// Soft references can be cleared under memory pressure, so a known key may still return
		// null, which callers treat as a miss.
		if(!this.entries.containsKey(url)) {
			return null;
		}
		SoftReference<Bitmap> ref = this.entries.get(url);
		return ref.get();
	}
	
	
	
	//Insert icons in cache
	public final synchronized void put(String url, Bitmap bitmap) {
		this.entries.put(url, new SoftReference<Bitmap>(bitmap));
	}

	// Flush cache
	public final synchronized void clear() {
		this.entries.clear();
	}

	
	
	
}
