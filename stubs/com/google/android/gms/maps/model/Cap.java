// Stand-in for Google Maps' Cap: the shape at a polyline end.
package com.google.android.gms.maps.model;

public class Cap {
}
