package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * GPU stand-in for the tests: replaces the framework's EGLContext, whose EGL is native. Its EGL
 * finds one config and answers the rest with defaults; GPU also answers the GL10 handed to the
 * renderer (an OpenGL ES 2.0 version string).
 */
public abstract class EGLContext {
	public static final InvocationHandler GPU = (proxy, method, args) -> {
		if (method.getName().equals("glGetString"))
			return "OpenGL ES 2.0";
		if (method.getName().equals("eglChooseConfig"))
			((int[]) args[4])[0] = 1;
		Class<?> type = method.getReturnType();
		return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
	};

	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, GPU);

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
