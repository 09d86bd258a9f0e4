// Stand-in for AndroidX LiveData: holds a value; a posted value waits in mPendingData until TaskRunnable
// kind 3 hands it to setValue.
package androidx.lifecycle;

public class LiveData<T> {
    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData = NOT_SET;

    public void setValue(final T value) {
        mData = value;
    }
}
