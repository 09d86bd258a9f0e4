package media.parse;

/**
 * The seek points either side of a requested time; both are the same point for an exact hit.
 */
public final class SeekPoints {

    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SeekPoints)) {
            return false;
        }
        SeekPoints other = (SeekPoints) obj;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        return 31 * first.hashCode() + second.hashCode();
    }

    @Override
    public String toString() {
        return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
    }
}
