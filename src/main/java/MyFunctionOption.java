/**
 * Function option whose proc consumes the next argument, prints it with the short name, and
 * returns its index.
 */
class MyFunctionOption extends Option {

    MyFunctionOption ( String short_name, String long_name, OptionType option_type ) {
        super(short_name, long_name, option_type);
    }

    int proc ( String [] args, int next_index ) {
        next_index++;
        System.out.println("option '" + short_name + "' value = " + args[next_index]);
        return next_index;
    }
}
