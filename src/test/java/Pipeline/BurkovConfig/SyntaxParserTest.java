/*
 * Tests SyntaxParser by writing text to a temporary file and parsing it against a grammar that
 * knows only tokens A and B. The cases cover spaces around and inside values, a very long line,
 * and malformed or empty input.
 */
package Pipeline.BurkovConfig;

import static org.junit.Assert.*;

import ExtraInterfaces.BaseGrammar;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SyntaxParserTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private static final class TwoTokens extends BaseGrammar {
        TwoTokens() { super(new String[] {"A", "B"}); }
    }

    /**
     * Each call gets a fresh temporary file, which the rule deletes after the test.
     */
    private Map<String, String> parse(String text) throws Exception {
        File f = dir.newFile();
        Files.writeString(f.toPath(), text);
        return new SyntaxParser(null).parse(f.getPath(), new TwoTokens());
    }

    @Test
    public void parsesTokensWithoutFinalNewline() throws Exception {
        // Spaces are dropped even inside a value, so "x y" comes back as "xy", and a last line
        // without a newline is still read.
        assertEquals(Map.of("A", "1", "B", "xy"), parse("A = 1\nB=x y"));
    }

    @Test
    public void lineSpansTwoReads() throws Exception {
        // A 2000-character value after an earlier line must come back whole.
        String value = "v".repeat(2000);
        assertEquals(value, parse("B=1\nA=" + value + "\n").get("A"));
    }

    @Test
    public void malformedLinesFailAndEmptyFileGivesEmptyMap() throws Exception {
        // Two equals signs or an empty value make parse return null, while an empty file gives an
        // empty map rather than null.
        assertNull(parse("A=B=C\n"));
        assertNull(parse("A=\n"));
        assertTrue(parse("").isEmpty());
    }
}
