// Stand-in for Firebase Sessions' SessionGenerator (no name of its own in the app): makes the next session.
package ma;

import java.util.UUID;

public final class SessionGenerator {

    /** generateNewSession: follows currentSession, or starts the first one when it is null. */
    public SessionDetails a(final SessionDetails currentSession) {
        final String id = UUID.randomUUID().toString().replace("-", "");
        return currentSession == null
                ? new SessionDetails(id, id, 0, System.currentTimeMillis() * 1000L)
                : new SessionDetails(id, currentSession.firstSessionId, currentSession.sessionIndex + 1,
                        System.currentTimeMillis() * 1000L);
    }
}
