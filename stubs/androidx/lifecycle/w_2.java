// Stand-in for androidx.lifecycle's LifecycleRegistry (obfuscated w_2): hands each event to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public final u_2 owner;
    private final List<f_2> observers = new ArrayList<>();

    public w_2(final u_2 owner) {
        this.owner = owner;
    }

    public void addObserver(final f_2 observer) {
        observers.add(observer);
    }

    /** Sends an event: 0 create, 1 start, 2 resume, 3 pause, 4 stop, 5 destroy. */
    public void dispatch(final int event) {
        for (final f_2 observer : new ArrayList<>(observers)) {
            switch (event) {
                case 0: observer.a(owner); break;
                case 1: observer.h(owner); break;
                case 2: observer.n(owner); break;
                case 3: observer.g(owner); break;
                case 4: observer.e(owner); break;
                default: observer.k(owner); break;
            }
        }
    }
}
