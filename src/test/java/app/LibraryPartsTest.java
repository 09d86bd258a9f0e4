/*
 * Robolectric tests of three groups of small library pieces: theme-overlay wrapping of a context,
 * byte-array copies and char ranges, and offload flags and action-event names. The theme checks
 * resolve colorForeground on each wrapped context and compare the results with each other. They
 * therefore rely on the platform ThemeOverlay.Material styles, not on fixed colour values.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.belromex.intrace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.NoSuchElementException;

import app.bytes.ByteCopy;
import app.offload.OffloadCapabilitiesBuilder;
import app.theme.ThemeOverlays;
import app.tracking.ActionEvent;
import charrange.CharProgression;
import charrange.CharRange;
import themes.ThemeWrapperContext;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** The overlay wraps once (not again when nested); android:theme is applied over it. */
    @Test
    public void themeOverlayWrapsOnceAndViewThemeWins() {
        final Context context = RuntimeEnvironment.getApplication();
        // With no overlay attribute and zero default attribute and style, wrap returns the very
        // same context rather than a wrapper.
        assertSame(context, ThemeOverlays.wrap(context, Robolectric.buildAttributeSet().build(), 0, 0));
        final Context dark = wrap(context, "Dark", null);
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((ThemeWrapperContext) dark).getThemeResId());
        // A context that is already a ThemeWrapperContext comes back unchanged when the same
        // overlay is asked for, so nested views do not stack a second wrapper.
        assertSame(dark, ThemeOverlays.wrap(dark, attrs("Dark", null), 0, 0));
        // Setting android:theme Light over the Dark overlay changes the foreground and matches a
        // plain Light overlay, so android:theme is applied after the overlay.
        assertNotEquals(foreground(dark), foreground(wrap(context, "Dark", "Light")));
        assertEquals(foreground(wrap(context, "Light", null)), foreground(wrap(context, "Dark", "Light")));
    }

    private static Context wrap(final Context context, final String overlay, final String theme) {
        return ThemeOverlays.wrap(context, attrs(overlay, theme), 0, 0);
    }

    /**
     * Names ThemeOverlay.Material.<overlay> as materialThemeOverlay and, only when theme is not
     * null, ThemeOverlay.Material.<theme> as android:theme.
     */
    private static AttributeSet attrs(final String overlay, final String theme) {
        final org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material." + overlay);
        return (theme == null ? builder : builder.addAttribute(android.R.attr.theme,
                "@android:style/ThemeOverlay.Material." + theme)).build();
    }

    private static int foreground(final Context context) {
        final TypedValue value = new TypedValue();
        // Reference resolution is on, so data holds the final colour rather than a resource
        // reference.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, value, true);
        return value.data;
    }

    /** Byte copies: private, by content, hex; stepped char ranges end on the last reachable char. */
    @Test
    public void byteCopiesAndCharRanges() {
        final byte[] data = {0x01, (byte) 0xab, (byte) 0xff};
        final ByteCopy copy = ByteCopy.copyOf(data);
        // Changing the source array and then the array returned by toByteArray both leave the copy
        // equal to the first bytes, as the next assert shows, so neither array is shared with it.
        data[0] = 9;
        copy.toByteArray()[1] = 0;
        assertEquals(ByteCopy.copyOf(new byte[]{0x01, (byte) 0xab, (byte) 0xff}), copy);
        assertNotEquals(ByteCopy.copyOf(data), copy);
        // Each byte prints as two lowercase hex digits: 0x01, 0xab and 0xff give 01abff.
        assertEquals("Bytes(01abff)", copy.toString());

        assertEquals("abcde", join(new CharRange('a', 'e')));
        // Step 3 from 'a' gives a, d, g, j; the next value, m, is past 'k', so the last element is
        // j.
        assertEquals("adgj", join(new CharProgression('a', 'k', 3)));
        // A negative step counts down: e, c, a.
        assertEquals("eca", join(new CharProgression('e', 'a', -2)));
        // A start above the end gives a range equal to the shared EMPTY one, and its iterator
        // throws at the first next.
        final CharRange empty = new CharRange('z', 'a');
        assertEquals(CharRange.Companion.getEMPTY(), empty);
        assertThrows(NoSuchElementException.class, () -> empty.iterator().next());
    }

    private static String join(final Iterable<Character> chars) {
        final StringBuilder text = new StringBuilder();
        chars.forEach(text::append);
        return text.toString();
    }

    /** Secondary offload flags need the primary one; action events go out by wire name. */
    @Test
    public void offloadFlagsAndActionEvents() {
        // With the first flag false, setting either of the other two makes build throw
        // IllegalStateException; with it true, the third comes through as
        // secondaryOffloadPreferred.
        assertThrows(IllegalStateException.class, () -> new OffloadCapabilitiesBuilder(false, true, false).build());
        assertThrows(IllegalStateException.class, () -> new OffloadCapabilitiesBuilder(false, false, true).build());
        assertTrue(new OffloadCapabilitiesBuilder(true, false, true).build().secondaryOffloadPreferred);
        // The constant's string form is its wire name, invitationAccept, not INVITATION_ACCEPTED.
        assertEquals("event=invitationAccept", "event=" + ActionEvent.INVITATION_ACCEPTED);
    }
}
