/*
 * Reports an outcome as a success flag, a message and a result object.
 */
package callback;

public interface ResultCallback {
    void onResult(boolean success, String message, Object data);
}
