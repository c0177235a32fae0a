/*
 * Pins down the helper behaviours behind the parser contracts: the null-on-failure parse, its JSON
 * variant's null check, and the response's text form.
 */
package com.yandex.metrica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.yandex.metrica.core.api.JsonParser;
import com.yandex.metrica.core.api.JsonParser$DefaultImpls;
import com.yandex.metrica.core.api.Parser;
import com.yandex.metrica.core.api.Parser$DefaultImpls;
import com.yandex.metrica.networktasks.api.DefaultResponseParser$Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsingTest {
    @Test
    public void parseOrNullGivesTheResultOrNullForAnyThrowable() {
        Parser<String, Integer> number = Integer::parseInt;
        assertEquals(42, Parser$DefaultImpls.parseOrNull(number, "42"));
        // A NumberFormatException from parseInt becomes null rather than escaping.
        assertNull(Parser$DefaultImpls.parseOrNull(number, "forty-two"));
        // An Error, not just an Exception, is also swallowed: this parser throws AssertionError
        // yet parseOrNull returns null.
        Parser<String, Integer> failing = input -> {
            throw new AssertionError(input);
        };
        assertNull(Parser$DefaultImpls.parseOrNull(failing, "42"));
    }

    @Test
    public void jsonParseOrNullParsesAndRefusesNullData() throws Exception {
        JsonParser<String> name = json -> json.optString("name");
        assertEquals("a", JsonParser$DefaultImpls.parseOrNull(name, new JSONObject("{\"name\":\"a\"}")));
        // Null input is refused before the parser runs, with an exception whose message names the
        // rawData parameter.
        NullPointerException e =
                assertThrows(NullPointerException.class, () -> JsonParser$DefaultImpls.parseOrNull(name, null));
        assertTrue(e.getMessage().contains("rawData"));
    }

    @Test
    public void responseTextShowsTheStatusOrNull() {
        assertEquals("Response{mStatus='accepted'}", new DefaultResponseParser$Response("accepted").toString());
        // A null status is printed as the word null inside the quotes, not left out.
        assertEquals("Response{mStatus='null'}", new DefaultResponseParser$Response(null).toString());
    }
}
