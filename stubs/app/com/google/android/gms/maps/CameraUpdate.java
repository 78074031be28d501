// Stand-in for Google Maps' CameraUpdate: nothing is drawn, so it holds nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
