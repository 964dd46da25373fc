package com.zoho.invoice.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

/**
 * A {@link ResultReceiver} that forwards each result to an attached listener.
 * While no listener is attached, results are logged and dropped.
 */
public class DetachableResultReceiver extends ResultReceiver {
 /**
  * Public and mutable: assign a listener to attach and null to detach. Results that arrive while
  * detached are logged and never replayed.
  */
 public ResultListener listener;

 public interface ResultListener {
     void onReceiveResult(int resultCode, Bundle resultData);
 }

 public DetachableResultReceiver(Handler handler) {
     super(handler);
 }

 /**
  * Final, so subclasses cannot bypass the attached-listener check.
  */
 @Override
 public final void onReceiveResult(int resultCode, Bundle resultData) {
     if (listener != null) {
         listener.onReceiveResult(resultCode, resultData);
     } else {
         Log.w("DResultReceiver", "Dropping result on floor for code " + resultCode + ": " + resultData);
     }
 }
}
