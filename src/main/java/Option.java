/**
 * Describes one option by its short and long spellings, its value type and the record that parsing
 * fills in; for function options, proc gets the arguments and the option's own index and returns
 * the last index it consumed, which here means none.
 */
class Option {

    String short_name; // single '-'
    String long_name;  // double '-'
    OptionType option_type;
    OptionValue value;

    Option ( String short_name, String long_name, OptionType option_type ) {
        this.short_name = short_name;
        this.long_name = long_name;
        this.option_type = option_type;
    }

    Option ( String short_name, String long_name, OptionType option_type, OptionValue value ) {
        this.short_name = short_name;
        this.long_name = long_name;
        this.option_type = option_type;
        this.value = value;
    }

    int proc ( String [] args, int next_index ) {
        return next_index;
    }
}
