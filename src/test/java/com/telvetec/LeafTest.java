/*
 * Checks fixed expected results of the static helpers for password hashing and for date, time,
 * price and distance formatting.
 */
package com.telvetec;

import com.telvetec.ApiManager.SecurityManager;
import com.telvetec.application.AppController;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rules of the leaf classes that the jobs rest on. */
public class LeafTest extends AppTest {
    @Test
    public void passwordHashIsSha256OfTheMd5Hex() {
        // md5 returns lowercase hex, and encriptPassword hashes that hex text again with SHA-256,
        // as the test name says.
        assertEquals("e5e86212b9af265ceaa0d65f329d0f32", SecurityManager.getInstance().md5("secret1"));
        assertEquals("2720ed720ba77fe0f6d95514c014ca9d3ec30ad8750e29e7b9733a42a3a69022",
                SecurityManager.getInstance().encriptPassword("secret1"));
    }

    @Test
    public void datesPricesAndDistances() throws Exception {
        // Server dates are yyyy-MM-dd and display dates are two-digit day, short month name and
        // year; the two converters undo each other on this pair.
        assertEquals("2025-03-05", AppController.convertDateForServer("05 Mar 2025"));
        assertEquals("05 Mar 2025", AppController.convertDate("2025-03-05"));
        assertEquals("Wednesday", AppController.getCurrentWeek("2025-03-05"));
        assertEquals("07:30 PM", AppController.convertTimeIn12h("19:30"));
        // The price code becomes that many dollar signs.
        assertEquals("$$$", AppController.getDollers("3"));
        // Takes two latitude/longitude pairs; the result is compared with a tolerance of 0.001.
        assertEquals(1.6, AppController.getDistance(51.5074, -0.1278, 51.5155, -0.0922), 0.001);
    }
}
