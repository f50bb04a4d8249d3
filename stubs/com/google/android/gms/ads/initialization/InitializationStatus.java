// Stand-in for the ads SDK's initialization status, which cannot be had here: it holds nothing.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's status also offers getAdapterStatusMap, absent here.
 */
public interface InitializationStatus {
}
