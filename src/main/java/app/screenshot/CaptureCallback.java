/*
 * Callback pair that marks when a capture begins and when it ends.
 */
package app.screenshot;

public interface CaptureCallback {

  void onCaptureStart();

  void onCaptureFinish();
}
