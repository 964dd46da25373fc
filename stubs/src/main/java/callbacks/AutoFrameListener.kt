// Stand-in for the document scanner SDK's capture progress listener: a capture starts and ends.
package callbacks

interface AutoFrameListener {
    fun onCaptureStarted()

    fun onCaptureFinished()
}
