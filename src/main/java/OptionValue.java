/**
 * Filled by get_options: int and long go into i, float and double into f.
 */
class OptionValue {
    boolean present;
    int count; // how many times the option was presented

    boolean bool;
    char c;
    byte b;
    long i;
    double f;
    String s;
}
