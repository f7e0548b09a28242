/**
 * Splits a command line into option settings and file names. get_options walks the arguments left
 * to right and resolves each dash argument through find_option, by an exact short or long name or
 * by a unique prefix of a long name. It then fills that option's value record according to its
 * type, taking the following argument as the value where the type needs one. Plain arguments, a
 * lone '-' and everything after '--' are collected in order as file names. Unknown options,
 * missing values and bad numbers are reported as SOptionsException.
 */
class SOptions {

    public static String [] get_options (
        String [] args,
        Option [] options
        ) throws SOptionsException
    {
        // Each argument yields at most one file name, so this buffer can never overflow.
        String [] files = new String[args.length]; // the result cannot be longer than the input
        int file_index = 0;

        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-")) {
                // the `-` is a special case, as it is not an option, but treated as a file name
                files[file_index++] = args[i];
            }
            else if (args[i].equals("--")) {
                // special case: everything after `--` is a file name
                for (int k = i + 1; k < args.length; k++) {
                    files[file_index++] = args[k];
                }
                // Leaving the outer loop keeps later arguments from being read as options, so "--
                // -v" yields the file name "-v".
                break;
            }
            else {
                // Returns null for anything not starting with '-', and throws for an unknown or
                // ambiguous dash argument; that exception leaves get_options.
                Option option = find_option(options, args[i]);
                if (option != null) {

                    // Options built without a record get one here, so their results are reachable
                    // only through option.value.
                    if (option.value == null) {
                        option.value = new OptionValue();
                    }
                    option.value.present = true;
                    // A repeated option overwrites its earlier value, so "-i 1 -i 2" leaves i = 2
                    // and count = 2.
                    option.value.count++;

                    // The option's spelling is saved before i advances, so error messages name the
                    // option rather than its value.
                    String name = args[i];
                    try {
                        switch (option.option_type) {
                        case OT_BOOLEAN_FALSE:
                            option.value.bool = false;
                            break;
                        case OT_BOOLEAN_TRUE:
                            option.value.bool = true;
                            break;

                        case OT_STRING:
                            // ++i takes the next argument as the value even if it starts with '-',
                            // and the loop's own i++ then skips it; at the end of args this throws
                            // ArrayIndexOutOfBoundsException, caught below.
                            option.value.s = args[++i];
                            break;

                        case OT_INT:
                            // Int and long values share the long field i; float and double share
                            // f.
                            option.value.i = Integer.parseInt(args[++i]);
                            break;
                        case OT_LONG:
                            option.value.i = Long.parseLong(args[++i]);
                            break;
                        case OT_FLOAT:
                            option.value.f = Float.parseFloat(args[++i]);
                            break;
                        case OT_DOUBLE:
                            option.value.f = Double.parseDouble(args[++i]);
                            break;

                        case OT_FUNCTION:
                            // we save the returned index, because the function may
                            // have processed more than one argument
                            i = option.proc(args, i);
                            break;
                        case OT_NULL:
                        // Types with no case here mark the option present but consume no argument.
                        default:
                            break;
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        // Undoes this occurrence's count, so present stays true only if an earlier
                        // occurrence succeeded, e.g. "-i 1 -i" leaves count 1 and i = 1.
                        option.value.present = --option.value.count > 0;
                        throw new SOptionsException("option '" + name + "' needs a value");
                    } catch (NumberFormatException ex) {
                        option.value.present = --option.value.count > 0;
                        // Here i already points at the unparsable value.
                        throw new SOptionsException("bad value '" + args[i] + "' for option '" + name + "'");
                    }
                }
                else {
                    // this arg is not an option - let's treat it as a file name
                    files[file_index++] = args[i];
                }
            }
        }
        if (file_index > 0) {
            // let's return only the used array items
            String [] result = new String[file_index];
            for (int i = 0; i < file_index; i++) {
                result[i] = files[i];
            }
            return result;
        }
        else {
            // Callers get null rather than an empty array when no file names were found.
            return null;
        }
    }

    /**
     * An exact short or long name wins at once; otherwise the argument must be a prefix of exactly
     * one long name, e.g. "--verb" selects "--verbose", and zero or several prefix matches throw.
     */
    static Option find_option (
        Option [] options,
        String name
        ) throws SOptionsException
    {
        Option result = null;
        int substr_count = 0;
        int last_substr_index = -1;

        if (name.startsWith("-")) {
            for (int i = 0; i < options.length; i++) {
                if (options[i] != null) {
                    // try full name match first
                    if (name.equals(options[i].short_name) ||
                        name.equals(options[i].long_name)) {

                        result = options[i];
                        break;
                    }
                }
                // not a short name nor a full long name - try unique prefix
                if (options[i] != null && options[i].long_name != null) {
                    // indexOf returning 0 means the argument is a prefix of this long name.
                    if (options[i].long_name.indexOf(name) == 0) {
                        last_substr_index = i;
                        substr_count++;
                    }
                }
            }
            if (result == null) {
                if (substr_count == 1 && last_substr_index >= 0) {
                    result = options[last_substr_index];
                }
                else {
                    throw new SOptionsException("unknown option '" + name + "'");
                }
            }
        }
        return result;
    }

}
