/*
 * Checks the value semantics of the three model classes: which fields take part in equals, that
 * hashCode agrees for equal values, and one constructor's copy.
 */
package ru.quavilio.pdftoimageconverter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @Test
    public void pageImageStartsSelectedAndIsEqualByFileNameWithMatchingHash() {
        PageImage page = new PageImage("1.png");
        assertTrue(page.isChecked());
        PageImage unchecked = new PageImage("1.png");
        // Selection is outside equality: an unselected copy still equals the default-selected one.
        unchecked.setChecked(false);
        assertEquals(page, unchecked);
        assertEquals(page.hashCode(), unchecked.hashCode());
        assertNotEquals(page, new PageImage("2.png"));
    }

    @Test
    public void recentFileIsEqualByNameAndUriWithMatchingHash() {
        RecentFile file = new RecentFile("a.pdf", "content://docs/a.pdf");
        RecentFile same = new RecentFile("a.pdf", "content://docs/a.pdf");
        assertEquals(file, same);
        assertEquals(file.hashCode(), same.hashCode());
        // Either field differing breaks equality, so both name and URI count.
        assertNotEquals(file, new RecentFile("a.pdf", "content://docs/b.pdf"));
        assertNotEquals(file, new RecentFile("b.pdf", "content://docs/a.pdf"));
    }

    @Test
    public void savedImageCopiesChildrenAndIsEqualByNamePathAndDirectoryFlagWithMatchingHash() {
        List<SavedImage> children = new ArrayList<>();
        SavedImage folder = new SavedImage("out", "/out", null, true, children);
        children.add(new SavedImage("1.png", "/out/1.png", "/out", false, new ArrayList<>()));
        // The child added after construction is not seen, so the constructor took its own copy of
        // the list.
        assertTrue(folder.getChildren().isEmpty());
        // Parent path differs here yet the objects are equal, so it is outside equals and
        // hashCode.
        SavedImage same = new SavedImage("out", "/out", "/other", true, children);
        assertEquals(folder, same);
        assertEquals(folder.hashCode(), same.hashCode());
        // Directory flag, name and path each break equality on their own.
        assertNotEquals(folder, new SavedImage("out", "/out", null, false, children));
        assertNotEquals(folder, new SavedImage("in", "/out", null, true, children));
        assertNotEquals(folder, new SavedImage("out", "/in", null, true, children));
    }
}
