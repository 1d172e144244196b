// Stand-in for the StartApp ad SDK, which cannot be had here: only what the app calls.
package com.startapp.android.publish;

public class Ad {
}
