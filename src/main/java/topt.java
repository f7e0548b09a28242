/**
 * Exercises the parser: it declares seven options, handing four of them value records it keeps,
 * then parses the real arguments. Afterwards it prints the values of those four options that were
 * present, then each file name.
 */
class topt {
    static Option [] options;

    public static void main (String [] args) {

        // These records are kept so the results can be read after parsing, while -a and -v get
        // records that the parser creates inside their options.
        OptionValue strOptionValue = new OptionValue();
        OptionValue intOptionValue = new OptionValue();
        OptionValue floatOptionValue = new OptionValue();
        OptionValue doubleOptionValue = new OptionValue();

        options = new Option [] {
            new Option("-a", "--all", OptionType.OT_BOOLEAN_FALSE),
            new Option("-v", "--verbose", OptionType.OT_BOOLEAN_TRUE),
            new Option("-s", "--strval", OptionType.OT_STRING, strOptionValue),
            new Option("-i", "--intval", OptionType.OT_INT, intOptionValue),
            new Option("-f", "--floatval", OptionType.OT_FLOAT, floatOptionValue),
            new Option("-d", "--doubleval", OptionType.OT_DOUBLE, doubleOptionValue),
            new MyFunctionOption("-p", "--proc", OptionType.OT_FUNCTION),
        };

        String [] filenames = null;
        try {
            filenames = SOptions.get_options(args, options);
        } catch (SOptionsException ex) {
            System.err.println("topt: " + ex.getMessage());
        }

        if (strOptionValue.present) {
            System.out.println("option '-s' value = " + strOptionValue.s);
        }
        if (intOptionValue.present) {
            System.out.println("option '-i' value = " + intOptionValue.i);
        }
        if (floatOptionValue.present) {
            System.out.println("option '-f' value = " + floatOptionValue.f);
        }
        if (doubleOptionValue.present) {
            // The double option stores its value in f, the same field the float option uses.
            System.out.println("option '-d' value = " + doubleOptionValue.f);
        }

        if (filenames != null) {
            for (int i = 0; i < filenames.length; i++) {
                System.out.println("file: '" + filenames[i] + "'");
            }
        }
    }

}
