/*
 * Checks that two PopupProperties built from the same arguments, false and 6, have equal hash
 * codes.
 */
package app.popup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PopupPropertiesTest {
    @Test
    public void propertiesWithoutSecurePolicyHash() {
        assertEquals(new PopupProperties(false, 6).hashCode(), new PopupProperties(false, 6).hashCode());
    }
}
