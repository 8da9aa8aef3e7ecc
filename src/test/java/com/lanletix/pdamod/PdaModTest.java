/*
 * Runs the mod under the stub launcher in a child JVM, pipes in a script of key, mouse, type and
 * render commands, and checks the printed lines. Each test gets a fresh process. Key codes are
 * GLFW's: 77 M, 256 Escape, 257 Enter, 261 Delete.
 */
package com.lanletix.pdamod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import org.junit.jupiter.api.Test;

/** Drives the launcher over target/classes with a short script and reads what it prints. */
class PdaModTest {
    /**
     * Frame tail: the 550×260 overlay centred on 854×480, at (854−550)/2 = 152 and (480−260)/2 =
     * 110, then the tab.
     */
    static final String OVERLAY_AND_TAB = "blit pdamod:textures/gui/pda_overlay.png 152 110 0.0 0.0 550 260 550 260\n"
            + "fill 207 141 257 153 ff4444aa\ntext 209 143 ffffffff Area Map\n";

    static String run(String... script) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "target/classes").redirectErrorStream(true).start();
        // Closing stdin ends the launcher's read loop; reading everything before waitFor keeps a
        // full pipe from stalling it.
        try (OutputStream o = p.getOutputStream()) { o.write((String.join("\n", script)+"\n").getBytes()); }
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    static long count(String out, String line) { return out.lines().filter(line::equals).count(); }

    @Test void loadsTheModAndRegistersTheOpenPdaKey() throws Exception {
        String out = run();
        assertTrue(out.startsWith("mod pdamod com.lanletix.pdamod.PdaMod\nkey key.pdamod.open_pda 77 key.categories.misc\n"), out);
    }

    @Test void mOpensAFreshPdaScreenThatDoesNotPause() throws Exception {
        String out = run("key 77", "key 77", "key 256", "key 77");
        assertEquals(2, out.lines().filter(l -> l.matches("screen .*PdaScreen@\\w+ pause=false")).distinct().count(), out);
    }

    @Test void aFrameDrawsBackgroundScissoredCentredMapOverlayAndTab() throws Exception {
        // Viewport centre is 454,262; the map at 0.3 is 1526.4×1392, so 454−763.2 and 262−696 give
        // the offsets −309 and −434.
        assertTrue(run("key 77", "render 0 0").endsWith("fill 0 0 854 480 c0101010\nscissor 206 154 702 370\npush\ntranslate -309.0 -434.0 0.0\nscale 0.3 0.3 1.0\n"
                + "blit pdamod:textures/gui/map.png 0 0 0.0 0.0 5088 4640 5088 4640\npop\nscissor off\n"
                + OVERLAY_AND_TAB));
    }

    @Test void leftDragPansClampedToTheEdgesUntilReleased() throws Exception {
        // 50,20 moves the map to −259,−414; 600,−700 clamps at x 206, the viewport's left edge,
        // and y 370−1392 = −1022; after release, dragging pans nothing.
        String out = run("key 77", "click 400 300 0", "drag 450 320 0 50 20", "render 0 0",
                "drag 1050 -380 0 600 -700", "render 0 0", "release 1050 -380 0", "drag 1000 -330 0 -50 50", "render 0 0");
        assertTrue(out.contains("translate -259.0 -414.0 0.0"), out);
        assertEquals(2, count(out, "translate 206.0 -1022.0 0.0"), out);
    }

    @Test void wheelZoomsAroundTheCursorWithinItsBounds() throws Exception {
        // The point under the cursor stays put: (274+434)/0.3 = 2360 map pixels, 274 − 2360×0.35 =
        // −552; zoom stops at 0.3 and 5.0.
        String out = run("key 77", "scroll 476 274 1", "render 0 0", "scroll 476 274 -10", "render 0 0", "scroll 476 274 200", "render 0 0");
        assertTrue(out.contains("translate -440.0 -552.0 0.0\nscale 0.35000002 0.35000002 1.0\n"), out);
        assertTrue(out.contains("translate -309.0 -434.0 0.0\nscale 0.3 0.3 1.0\n"), out);
        assertTrue(out.contains("scale 5.0 5.0 1.0\n"), out);
    }

    @Test void rightClickNamesAMarkerAndABlankNameAddsNone() throws Exception {
        // Typed three spaces arrive as two, since the launcher drops one after the word; the right
        // click at 720, past the 702 edge, opens no box.
        String out = run("key 77", "click 476 274 1", "type Base", "render 0 0", "key 257",
                "click 300 200 1", "type   ", "key 257", "click 720 300 1", "render 0 0");
        assertTrue(out.contains("text 209 143 ffffffff Area Map\nfill 476 274 596 286 ff000000\ntext 480 276 ffe0e0e0 Base\n"), out);
        // Markers draw after pop, unscaled but scissored: a 4×4 square centred on 476,274, its
        // name at 480,270.
        assertTrue(out.endsWith("pop\nfill 474 272 478 276 ffff0000\ntext 480 270 ffffffff Base\nscissor off\n"
                + OVERLAY_AND_TAB), out);
    }

    @Test void deleteRemovesTheMarkerUnderTheCursorOfTheLastFrame() throws Exception {
        // Delete acts on the last render's mouse: 478,274 misses the marker, 477,274 hits it, so
        // Gone shows twice.
        String out = run("key 77", "click 476 274 1", "type Gone", "key 257", "render 478 274", "key 261", "render 477 274", "key 261", "render 0 0");
        assertEquals(2, count(out, "text 480 270 ffffffff Gone"), out);
    }

    @Test void markersStayAcrossClosingAndReopening() throws Exception {
        String out = run("key 77", "click 476 274 1", "type Kept", "key 257", "key 256", "key 77", "render 0 0");
        assertTrue(out.contains("screen closed\nscreen com."), out);
        assertTrue(out.contains("text 480 270 ffffffff Kept\n"), out);
    }

    @Test void escapeClosesThePda() throws Exception {
        assertTrue(run("key 77", "key 256", "render 0 0").endsWith("pause=false\nscreen closed\nno screen open\n"));
    }

    @Test void escapeWhileNamingDropsOnlyTheNameBox() throws Exception {
        String out = run("key 77", "click 476 274 1", "type Nope", "key 256", "render 0 0", "key 256");
        assertTrue(out.endsWith("pop\nscissor off\n"+OVERLAY_AND_TAB+"screen closed\n"), out);
    }

    @Test void halfPixelDragsPanByHalfAsManyPixels() throws Exception {
        // Four half-pixel deltas must add to two whole pixels, not vanish or round up each time.
        String out = run("key 77", "click 400 300 0", "drag 400.5 300.5 0 0.5 0.5", "drag 401 301 0 0.5 0.5",
                "drag 401.5 301.5 0 0.5 0.5", "drag 402 302 0 0.5 0.5", "render 0 0");
        assertTrue(out.contains("translate -307.0 -432.0 0.0"), out);
    }
}
