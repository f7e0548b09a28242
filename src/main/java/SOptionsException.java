/**
 * Checked error whose message describes a failed option parse.
 */
class SOptionsException extends Exception {

    public SOptionsException (String s) {
        super(s);
    }

}
