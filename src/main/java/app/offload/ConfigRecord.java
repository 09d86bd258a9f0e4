/*
 * Immutable holder for one record's title, subtitle, description, image URL, status, source,
 * category, link and rank. The constructor stores each argument as given, without null checks or
 * validation.
 */
package app.offload;

import model.RecordStatus;

public final class ConfigRecord {

    public final String title;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    public final RecordStatus status;
    public final String source;
    public final String category;
    public final String link;
    public final int rank;

    public ConfigRecord(String title, String subtitle, String description, String imageUrl, RecordStatus status, String source, String category, String link, int rank) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.source = source;
        this.category = category;
        this.link = link;
        this.rank = rank;
    }
}
