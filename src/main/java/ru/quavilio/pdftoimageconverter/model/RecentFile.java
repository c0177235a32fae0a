/*
 * Immutable, serializable record of a recently opened file that keeps its name and its URI as a
 * string. Two records are equal only when both fields match. hashCode sums the two string hashes,
 * so records that are equal always get the same hash.
 */
package ru.quavilio.pdftoimageconverter.model;

import android.net.Uri;

import java.io.Serializable;

public class RecentFile implements Serializable {
    static final long serialVersionUID = 1001L;

    private final String filename;
    private final String uri;

    public RecentFile(String filename, String uri) {
        this.filename = filename;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RecentFile)) {
            return false;
        }

        RecentFile s = (RecentFile) obj;
        // The other record's URI is parsed and then turned back into text before the comparison,
        // so the strings are matched as Uri.toString renders them.
        return filename.equals(s.getFilename()) && uri.equals(s.getUri().toString());
    }

    @Override
    public int hashCode() {
        return filename.hashCode() + uri.hashCode();
    }

    /**
     * The stored string is parsed on every call, so each call builds a new Uri.
     */
    public Uri getUri() {
        return Uri.parse(uri);
    }

    public String getFilename() {
        return filename;
    }
}
