/*
 * Tests the SOptions parser. The topt driver's printed output is captured from System.out,
 * get_options is checked to fill OptionValue holders for booleans, counts, long values and
 * abbreviated long names, and failing inputs are checked for their exact SOptionsException
 * message.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class SOptionsTest {

    @Test
    public void topt_prints_option_values_and_files () {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush makes each println reach the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            topt.main(new String [] {"-s", "hello", "-i", "42", "-f", "2.5", "-d", "3.25", "-p", "xyz", "a.txt", "-", "--", "-b"});
        } finally {
            // Restoring in finally keeps later tests from writing into the buffer if main throws.
            System.setOut(stdout);
        }
        String n = System.lineSeparator();
        // '-p' is expected first although it is fifth on the command line, so its line prints
        // during parsing. A lone '-' counts as a file, and '--' makes '-b' a file.
        assertEquals("option '-p' value = xyz" + n
            + "option '-s' value = hello" + n
            + "option '-i' value = 42" + n
            + "option '-f' value = 2.5" + n
            + "option '-d' value = 3.25" + n
            + "file: 'a.txt'" + n
            + "file: '-'" + n
            + "file: '-b'" + n, out.toString());
    }

    @Test
    public void get_options_sets_booleans_counts_longs_and_prefixes () throws SOptionsException {
        OptionValue all = new OptionValue();
        all.bool = true;
        OptionValue verbose = new OptionValue();
        OptionValue size = new OptionValue();
        OptionValue str = new OptionValue();
        Option [] options = {
            new Option("-a", "--all", OptionType.OT_BOOLEAN_FALSE, all),
            new Option("-v", "--verbose", OptionType.OT_BOOLEAN_TRUE, verbose),
            new Option("-l", "--long", OptionType.OT_LONG, size),
            new Option("-s", "--strval", OptionType.OT_STRING, str),
        };
        // '--str' is a prefix of '--strval', and 9000000000 exceeds int range.
        assertNull(SOptions.get_options(new String [] {"-a", "-v", "--verbose", "-l", "9000000000", "--str", "x"}, options));
        assertFalse(all.bool);
        assertTrue(verbose.bool);
        // Both '-v' and '--verbose' count, giving 2.
        assertEquals(2, verbose.count);
        assertEquals(9000000000L, size.i);
        assertEquals("x", str.s);
    }

    @Test
    public void unknown_options_and_bad_values_throw () {
        Option [] options = {
            new Option("-a", "--all", OptionType.OT_BOOLEAN_TRUE),
            new Option("-b", "--alpha", OptionType.OT_BOOLEAN_TRUE),
            new Option("-s", "--strval", OptionType.OT_STRING),
            new Option("-i", "--intval", OptionType.OT_INT),
            new MyFunctionOption("-p", "--proc", OptionType.OT_FUNCTION),
        };
        // '--al' is a prefix of both '--all' and '--alpha', so it is reported as unknown.
        String [][] cases = {
            {"-x", "unknown option '-x'"},
            {"--al", "unknown option '--al'"},
            {"-s", "option '-s' needs a value"},
            {"--int abc", "bad value 'abc' for option '--int'"},
            {"-p", "option '-p' needs a value"},
        };
        for (String [] c : cases) {
            SOptionsException ex = assertThrows(SOptionsException.class,
                () -> SOptions.get_options(c[0].split(" "), options));
            assertEquals(c[1], ex.getMessage());
        }
        // Failed parses leave the string and int values not present.
        assertFalse(options[2].value.present || options[3].value.present);
    }
}
