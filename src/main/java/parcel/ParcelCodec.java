package parcel;

/**
 * Parcel helpers for binder clients. Reading LOADED makes sure the class is initialised.
 */
public final class ParcelCodec {

    public static int LOADED = 1;

    private ParcelCodec() {
    }
}
