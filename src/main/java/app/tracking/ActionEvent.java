/*
 * Tracking action types, each carrying the string sent on the wire. toString returns that string
 * rather than the constant name.
 */
package app.tracking;

public enum ActionEvent {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");


    public final String wireValue;

    ActionEvent(String wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final String toString() {
        return this.wireValue;
    }
}
