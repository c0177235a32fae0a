/*
 * Models one saved-image tree entry, either a directory with children or a single file, plus a
 * selection flag; equality uses only name, path and the directory flag, ignoring parent, children
 * and selection.
 */
package ru.quavilio.pdftoimageconverter.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SavedImage implements Serializable
{
    private final List<SavedImage> children;
    private final boolean isDirectory;
    private final String parent;
    private String name;
    private boolean isSelected;
    private String path;
    static final long serialVersionUID = 1002L;

    public SavedImage(String name, String path, String parent,
                      boolean isDirectory, List<SavedImage> children)
    {
        this.name = name;
        this.isDirectory = isDirectory;
        this.path = path;
        this.parent = parent;
        // Copies the given list so later changes to the caller's list don't reach this node; a
        // null list throws NullPointerException here.
        this.children = new ArrayList<SavedImage>(children);
        this.isSelected = false;
    }

    @Override
    public boolean equals(Object object)
    {
        return (object instanceof SavedImage)
            && this.name.equals(((SavedImage) object).getName())
            && this.path.equals(((SavedImage) object).getPath())
            && this.isDirectory == ((SavedImage) object).isDirectory();
    }

    @Override
    public int hashCode()
    {
        // Built from the same three fields as equals.
        return Objects.hash(name, path, isDirectory);
    }

    public List<SavedImage> getChildren()
    {
        // Returns the internal list itself, so adding or removing through it changes this node's
        // children.
        return children;
    }

    public String getName()
    {
        return name;
    }

    public String getParent()
    {
        return parent;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isDirectory()
    {
        return isDirectory;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setName(String name)
    {
        // The name feeds equals and hashCode, so changing it while the object is in a hash set or
        // used as a map key leaves it under its old hash.
        this.name = name;
    }

    public void setPath(String path)
    {
        // The path follows the same rule as the name.
        this.path = path;
    }

    public void setSelected(boolean selected)
    {
        this.isSelected = selected;
    }
}
