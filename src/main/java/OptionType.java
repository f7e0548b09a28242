/**
 * Lists the kinds of value an option can take, which select how its arguments are parsed.
 */
public enum OptionType {
    OT_NULL,
    OT_BOOLEAN_TRUE,
    OT_BOOLEAN_FALSE,

    OT_STRING,

    OT_INT,
    OT_LONG,
    OT_FLOAT,
    OT_DOUBLE,

    OT_INT_ARRAY,
    OT_LONG_ARRAY,
    OT_FLOAT_ARRAY,
    OT_DOUBLE_ARRAY,

    OT_FUNCTION,

    OT_last,
}
