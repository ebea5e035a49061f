/*
 * Answers GLES20's IntBuffer queries through the int-array ones, and glGetString with a fixed
 * version.
 */
package stubs;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** GPU stand-in for the tests: adds the GLES20 calls that libGDX makes to Robolectric's fake. */
@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		int[] value = new int[1];
		glGetShaderiv(shader, pname, value, 0);
		params.put(params.position(), value[0]);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		int[] value = new int[1];
		glGetProgramiv(program, pname, value, 0);
		params.put(params.position(), value[0]);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "OpenGL ES 2.0";
	}
}
