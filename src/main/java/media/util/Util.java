package media.util;

public final class Util {

    private Util() {
    }

    /**
     * Returns the index of the last element below value (or the first equal to it when inclusive),
     * or 0 when there is none.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length - 1;
        int index = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                index = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        }
        return Math.max(0, index);
    }
}
