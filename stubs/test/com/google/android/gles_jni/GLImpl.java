package com.google.android.gles_jni;

/** GPU stand-in for the tests: the framework's GLImpl loads a native library that is absent here. */
public class GLImpl implements javax.microedition.khronos.opengles.GL {
}
