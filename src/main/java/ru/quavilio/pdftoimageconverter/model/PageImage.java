/*
 * Serializable page-image entry whose identity is its filename alone. equals and hashCode ignore
 * the checked flag, which starts true, so selecting or deselecting a page never changes how it
 * matches in sets or maps. Renaming an instance while it is held in a hash-based collection
 * changes its hash, and it can then no longer be found there.
 */
package ru.quavilio.pdftoimageconverter.model;

import java.io.Serializable;

public class PageImage implements Serializable {
    static final long serialVersionUID = 1003L;

    private String filename;
    private boolean checked;

    public PageImage(String filename) {
        this.filename = filename;
        checked = true;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof PageImage)) {
            return false;
        }

        PageImage s = (PageImage) obj;
        return filename.equals(s.getFilename());
    }

    @Override
    public int hashCode() {
        return filename.hashCode();
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
