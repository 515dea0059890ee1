package com.a.a.facade;

import com.sdk.core.request.RequestCallback;

/**
 * The app's receiver of the kit's events; apps subclass it.
 */
public abstract class Listener implements RequestCallback {
}
