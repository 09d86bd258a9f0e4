package model;

/**
 * Publication state of a config record.
 */
public enum RecordStatus {
    ACTIVE,
    INACTIVE
}
